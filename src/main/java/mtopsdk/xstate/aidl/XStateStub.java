/*
 * Receives Binder calls for IXState and sends each one to the getState, getLocalState, setState,
 * refresh or release method that a subclass supplies. onTransact reads the String arguments from
 * the incoming Parcel in the order they were written and calls the matching method. It then writes
 * a no-exception marker into the reply, followed by the String result if there is one. The
 * constructor attaches this object under DESCRIPTOR, so callers in the same process get it back
 * from queryLocalInterface.
 */
package mtopsdk.xstate.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.dodola.rocoo.Hack;

public abstract class XStateStub extends Binder implements IXState {
	/**
	 * Must equal the interface token the caller writes, or enforceInterface throws a
	 * SecurityException.
	 */
	private static final String DESCRIPTOR = "mtopsdk.xstate.aidl.IXState";
	/**
	 * The caller's side must use these same codes; for example, code 3 runs setState.
	 */
	static final int TRANSACTION_SETSTATE = 3;
	static final int TRANSACTION_GETSTATE = 1;
	static final int TRANSACTION_GETLOCALSTATE = 2;
	static final int TRANSACTION_RELEASE = 5;
	static final int TRANSACTION_REFRESH = 4;

	public XStateStub() {
		this.attachInterface(this, DESCRIPTOR);
		if (Boolean.FALSE) {
			System.out.println(Hack.class);
		}
		if (Boolean.FALSE) {
			System.out.println(Hack.class);
		}
		if (Boolean.FALSE) {
			System.out.println(Hack.class);
		}
		if (Boolean.FALSE) {
			System.out.println(Hack.class);
		}
		if (Boolean.FALSE) {
			System.out.println(Hack.class);
		}
		if (Boolean.FALSE) {
			System.out.println(Hack.class);
		}
		if (Boolean.FALSE) {
			System.out.println(Hack.class);
		}
		if (Boolean.FALSE) {
			System.out.println(Hack.class);
		}
		if (Boolean.FALSE) {
			System.out.println(Hack.class);
		}
		if (Boolean.FALSE) {
			System.out.println(Hack.class);
		}
	}

	@Override
	public IBinder asBinder() {
		return this;
	}

	@Override
	public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
			throws RemoteException {
		switch (code) {
		// Answers the framework's interface query with the descriptor, without checking a token.
		case INTERFACE_TRANSACTION: {
			reply.writeString(DESCRIPTOR);
			return true;
		}

		case TRANSACTION_GETSTATE: {
			data.enforceInterface(DESCRIPTOR);
			String _arg0;
			_arg0 = data.readString();
			String _result = this.getState(_arg0);
			reply.writeNoException();
			reply.writeString(_result);
			return true;
		}
		case TRANSACTION_GETLOCALSTATE: {
			data.enforceInterface(DESCRIPTOR);
			String _arg0;
			_arg0 = data.readString();
			String _result = this.getLocalState(_arg0);
			reply.writeNoException();
			reply.writeString(_result);
			return true;
		}
		// Reads the key and then the value, in that order; only the exception marker is written
		// back.
		case TRANSACTION_SETSTATE: {
			data.enforceInterface(DESCRIPTOR);
			String _arg0;
			_arg0 = data.readString();
			String _arg1;
			_arg1 = data.readString();
			this.setState(_arg0, _arg1);
			reply.writeNoException();
			return true;
		}
		case TRANSACTION_REFRESH: {
			data.enforceInterface(DESCRIPTOR);
			this.refresh();
			reply.writeNoException();
			return true;
		}
		case TRANSACTION_RELEASE: {
			data.enforceInterface(DESCRIPTOR);
			this.release();
			reply.writeNoException();
			return true;
		}
		}
		// Any other code goes to Binder's default handling.
		return super.onTransact(code, data, reply, flags);
	}
}
