// Stand-in for the mtop SDK's IXState AIDL interface, written from the vendored XStateStub.
package mtopsdk.xstate.aidl;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * The state service that XStateStub serves over Binder.
 */
public interface IXState extends IInterface {

    String getState(String key) throws RemoteException;

    String getLocalState(String key) throws RemoteException;

    void setState(String key, String value) throws RemoteException;

    void refresh() throws RemoteException;

    void release() throws RemoteException;
}
