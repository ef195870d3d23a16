/*
 * Maps a resource name and type to its id in this context's package, throwing NotFoundException
 * for a null name.
 */
package astrology

import android.content.Context
import android.content.res.Resources

fun Context.getResourceId(resIdName: String?, resType: String): Int {
    if (resIdName == null) {
        throw Resources.NotFoundException()
    } else {
        return resources.getIdentifier(resIdName, resType, this.packageName)
    }
}
