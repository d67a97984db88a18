// Stand-in for the AIDL interface that the VPN module's build of ics-openvpn adds (stock
// ics-openvpn has none like it), not the real engine: a bound client hands the service its
// foreground notification and asks for the service's internal binder.
package de.blinkt.openvpn.core;

import android.app.Notification;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface IOpenVPNModuleService extends IInterface {
    void setForegroundNotification(int id, Notification notification) throws RemoteException;

    IOpenVPNServiceInternal getServiceInternal() throws RemoteException;

    abstract class Stub extends Binder implements IOpenVPNModuleService {
        private static final String DESCRIPTOR = "de.blinkt.openvpn.core.IOpenVPNModuleService";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IOpenVPNModuleService asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            // Only in-process binders are served: no remote proxy.
            return (IOpenVPNModuleService) obj.queryLocalInterface(DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
