/*
 * Parses a province from an HTTP reply and caches it under the key _province; a request failure or
 * any exception during parsing removes the cached value instead.
 */
package unnamed;

import com.h.a.z.u.df.PluginConfig;
import com.h.a.z.u.u.HttpHelper;

public final class ProvinceReceiveListener implements HttpHelper.IReceiveListener {

    public void onFailure(String err) {
        PluginConfig.removeDB("_province");
    }

    public void onSuccess(byte[] data) throws Exception {
        String strProvince = null;
        try {
            // An empty body skips parsing entirely and leaves any earlier cached value in place.
            if (data.length > 0) {
                String dataStr = new String(data);
                int strStart = dataStr.indexOf("GeoIP:");
                // Takes the 50 characters that start at the GeoIP: marker and splits them on
                // commas; if the marker is missing or the text is shorter, substring throws and
                // control reaches the catch below.
                String[] arr = dataStr.substring(strStart, strStart + 50).split(",");
                // With three or more parts, the second part is used (for example "GeoIP: A", " B",
                // " C" gives "b"); with exactly two parts, the text after the colon in the first
                // part is used.
                if (arr.length > 2) {
                    strProvince = arr[1].trim().toLowerCase();
                } else if (arr.length > 1) {
                    strProvince = arr[0].split(":")[1].trim().toLowerCase();
                }

                if (strProvince.contains("mongol")) {
                    strProvince = "neimenggu";
                }
                PluginConfig.putDB("_province", strProvince);
                PluginConfig.saveDB();
            }
        } catch (Exception e) {
            e.printStackTrace();
            PluginConfig.removeDB("_province");
        }
    }
}
