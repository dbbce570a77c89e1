/*
 * Drives an anonymous XStateStub subclass through raw Binder transactions, the way a remote client
 * calls it. call() writes the interface token and string arguments into a Parcel, transacts, reads
 * the exception marker and hands back the reply to read. mState and mCalls record what the
 * overridden methods receive. That shows codes FIRST_CALL_TRANSACTION to +4 reaching getState,
 * getLocalState, setState, refresh and release, in that order.
 */
package mtopsdk.xstate.aidl;

import android.os.IBinder;
import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertSame;

/** The vendored mtop SDK's XState Binder stub, as the SDK's client calls it. */
@RunWith(RobolectricTestRunner.class)
public class XStateStubTest {

    private static final String DESCRIPTOR = "mtopsdk.xstate.aidl.IXState";

    private final Map<String, String> mState = new HashMap<>();
    private final List<String> mCalls = new ArrayList<>();
    private final XStateStub mStub = new XStateStub() {
        @Override
        public String getState(String key) {
            return mState.get(key);
        }

        @Override
        public String getLocalState(String key) {
            return "local " + key;
        }

        @Override
        public void setState(String key, String value) {
            mState.put(key, value);
        }

        @Override
        public void refresh() {
            mCalls.add("refresh");
        }

        @Override
        public void release() {
            mCalls.add("release");
        }
    };

    @Test
    public void eachTransactionRoundTrips() throws Exception {
        // The stub answers a lookup under DESCRIPTOR with itself, so the same object comes back.
        assertSame(mStub, mStub.queryLocalInterface(DESCRIPTOR));
        // INTERFACE_TRANSACTION takes no token and writes back only the descriptor, which is why
        // call() skips both the token and readException for it.
        assertEquals(DESCRIPTOR, call(IBinder.INTERFACE_TRANSACTION).readString());

        // setState must come first, because getState only returns what mState holds; in the other
        // order the reply would be null, not x5.
        call(IBinder.FIRST_CALL_TRANSACTION + 2, "ua", "x5"); // setState(key, value)
        assertEquals("x5", call(IBinder.FIRST_CALL_TRANSACTION, "ua").readString()); // getState
        assertEquals("local ua", call(IBinder.FIRST_CALL_TRANSACTION + 1, "ua").readString()); // getLocalState
        call(IBinder.FIRST_CALL_TRANSACTION + 3); // refresh
        call(IBinder.FIRST_CALL_TRANSACTION + 4); // release
        assertEquals("[refresh, release]", mCalls.toString());

        Parcel data = Parcel.obtain(), reply = Parcel.obtain();
        data.writeInterfaceToken(DESCRIPTOR);
        // Code +5 is past the last method, so transact returns false instead of throwing. It is
        // sent directly because call() would assert true.
        assertFalse(mStub.transact(IBinder.FIRST_CALL_TRANSACTION + 5, data, reply, 0)); // unknown code
    }

    /** Writes the token and the strings, transacts, checks the no-exception marker; the reply is left to read. */
    private Parcel call(int code, String... args) throws Exception {
        Parcel data = Parcel.obtain(), reply = Parcel.obtain();
        if (code != IBinder.INTERFACE_TRANSACTION) data.writeInterfaceToken(DESCRIPTOR);
        for (String arg : args) data.writeString(arg);
        assertTrue(mStub.transact(code, data, reply, 0));
        // readException throws if the stub wrote an exception, so a failing method fails the test
        // here. Otherwise the reply is left positioned at the return value.
        if (code != IBinder.INTERFACE_TRANSACTION) reply.readException();
        return reply;
    }
}
