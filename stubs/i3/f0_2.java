// Stand-in for the Google Mobile Ads SDK, which no registry here serves: the native ad loader's builder; it keeps the listener it is given and builds a loader for it.
package i3;

import android.os.RemoteException;

import com.google.android.gms.internal.ads.am;

public class f0_2 {
    public am listener;

    public void m3(am listener) throws RemoteException {
        this.listener = listener;
    }

    public Object d() throws RemoteException {
        return listener;
    }
}
