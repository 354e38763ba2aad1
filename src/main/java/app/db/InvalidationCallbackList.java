/*
 * Tracks remote clients of Room's multi-instance invalidation service; when a client's process
 * dies, the entry stored under its registration cookie is removed from the service's map b.
 */
package app.db;

import android.os.IInterface;
import android.os.RemoteCallbackList;

import androidx.room.MultiInstanceInvalidationService;

import java.util.HashMap;

public final class InvalidationCallbackList extends RemoteCallbackList {
    public final MultiInstanceInvalidationService service;

    public InvalidationCallbackList(MultiInstanceInvalidationService multiInstanceInvalidationService) {
        this.service = multiInstanceInvalidationService;
    }

    @Override // android.os.RemoteCallbackList
    public final void onCallbackDied(IInterface iInterface, Object obj) {
        MultiInstanceInvalidationService multiInstanceInvalidationService = this.service;
        // The cookie is the id the dead client was registered under
        Integer num = (Integer) obj;
        HashMap hashMap = multiInstanceInvalidationService.b;
        // Removing an id that is absent leaves the map unchanged.
        hashMap.remove(num);
    }
}
