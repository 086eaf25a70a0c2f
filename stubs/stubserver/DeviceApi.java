// Stands in for the app's backend (with LocalServer): bound scales, the configuration and
// translations download, and the food categories (api/devices/*, api/food/get_food_category).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

final class DeviceApi {
    /** Advertised scale names and the names the app shows for them. */
    static final Map<String, String> NAME_MAPS = new LinkedHashMap<>();
    /** The one customer device this server knows: its shown name and theme colour. */
    static final Map<String, String> CUSTOMER_COLORS = new LinkedHashMap<>();
    /** The translations this server offers: language code, its name, then key=value lines. */
    private static final String[][] LANGUAGES = {
            {"en", "English", "login=Log in", "register=Register", "login_success=Logged in"},
            {"de", "Deutsch", "login=Anmelden", "register=Registrieren", "login_success=Angemeldet"},
    };
    private static final int LANG_VER = 1;
    private static final String[][] CATEGORIES = {
            {"0100", "Cereals"}, {"0200", "Tubers and starches"}, {"0300", "Legumes"}, {"0400", "Vegetables"},
            {"0500", "Fungi and algae"}, {"0600", "Fruits"}, {"0700", "Nuts and seeds"}, {"0800", "Meat"},
            {"0900", "Poultry"}, {"1000", "Dairy"}, {"1100", "Eggs"}, {"1200", "Fish and seafood"},
            {"1300", "Baby food"}, {"1400", "Snacks"}, {"1500", "Fast food"}, {"1600", "Beverages"},
            {"1700", "Alcoholic drinks"}, {"1800", "Sugar and sweets"}, {"1900", "Fats and oils"},
            {"2000", "Condiments"}, {"2100", "Others"}, {"2200", "Food group 22"}, {"2500", "Food group 25"},
            {"3500", "Food group 35"}, {"3600", "Food group 36"}, {"3700", "Food group 37"},
    };

    static {
        NAME_MAPS.put("ICKS01", "Kitchen Scale");
        NAME_MAPS.put("ICKS02", "Kitchen Scale Pro");
        NAME_MAPS.put("ICKS03", "Chef Scale");
        CUSTOMER_COLORS.put("Chef Scale", "#89ce5c");
    }

    private DeviceApi() {
    }

    static void install(LocalServer s) {
        Store st = s.store;
        s.api("api/devices/add", true, c -> {
            Store.Account a = c.account();
            String mac = c.need("mac").toUpperCase();
            JsonObject device = st.devices.get(mac);
            if (device == null) {
                device = new JsonObject();
                device.addProperty("device_id", st.nextId());
                device.addProperty("mac", mac);
                st.devices.put(mac, device);
            }
            String id = device.get("device_id").getAsString();
            for (Store.Account other : st.accounts.values()) {
                if (other != a && binding(other, id) != null) {
                    throw new LocalServer.ApiError(14000, "bound to another account");
                }
            }
            device.addProperty("name", c.need("name"));
            device.addProperty("communication_type", c.num("communication_type", 0));
            device.addProperty("device_type", c.num("device_type", 0));
            JsonObject bind = binding(a, id);
            if (bind == null) {
                bind = new JsonObject();
                bind.addProperty("id", Long.parseLong(st.nextId()));
                bind.addProperty("uid", a.uid);
                bind.addProperty("device_id", id);
                bind.addProperty("remark", "");
                bind.addProperty("remark_name", "");
                bind.addProperty("is_deleted", 0);
                bind.addProperty("created_at", Store.now());
                a.bindings.add(bind);
            }
            bind.addProperty("name", c.need("name"));
            bind.addProperty("mac", mac);
            bind.add("type", device.get("device_type"));
            bind.add("communicationType", device.get("communication_type"));
            bind.addProperty("updated_at", Store.now());
            JsonObject o = new JsonObject();
            o.add("bind_device", bind);
            o.add("devices", device);
            return o;
        });
        s.api("api/devices/edit", true, c -> {
            JsonObject bind = binding(c.account(), c.need("device_id"));
            if (bind == null) {
                throw new LocalServer.ApiError(11005, "not bound");
            }
            bind.addProperty("name", c.need("name"));
            bind.addProperty("remark_name", c.need("name"));
            bind.addProperty("updated_at", Store.now());
            return null;
        });
        s.api("api/devices/delete_bind_device", true, c -> {
            JsonObject bind = binding(c.account(), c.need("device_id"));
            if (bind == null) {
                throw new LocalServer.ApiError(11015, "not bound");
            }
            bind.addProperty("is_deleted", 1);
            bind.addProperty("updated_at", Store.now());
            return null;
        });
        s.api("api/devices/get_configs", false, c -> {
            JsonArray list = new JsonArray();
            for (String[] lang : LANGUAGES) {
                JsonObject l = new JsonObject();
                l.addProperty("code", lang[0]);
                l.addProperty("name", lang[1]);
                list.add(l);
            }
            JsonObject lang = new JsonObject();
            lang.add("lang_list", list);
            lang.addProperty("url", s.url() + "files/translations.zip");
            lang.addProperty("lang_ver", LANG_VER);
            JsonObject o = new JsonObject();
            o.add("name_maps", s.gson.toJsonTree(NAME_MAPS));
            o.add("lang", lang);
            o.add("customer_icon_maps", new JsonObject());
            o.add("customer_code_maps", new JsonObject());
            o.add("customer_color_maps", s.gson.toJsonTree(CUSTOMER_COLORS));
            o.add("customer_image_maps", new JsonObject());
            return o;
        });
        s.api("files/translations.zip", false, c -> new LocalServer.Raw(200, "application/zip", translations()));
        s.api("api/food/get_food_category", false, c -> {
            JsonArray list = new JsonArray();
            for (String[] cat : CATEGORIES) {
                JsonObject o = new JsonObject();
                o.addProperty("cid", cat[0]);
                o.addProperty("name", cat[1]);
                o.addProperty("icon", "");
                o.addProperty("is_deleted", 0);
                list.add(o);
            }
            JsonObject o = new JsonObject();
            o.add("food_category", list);
            return o;
        });
    }

    /** The account's live binding of the device, or null. */
    static JsonObject binding(Store.Account a, String deviceId) {
        for (JsonObject b : a.bindings) {
            if (b.get("device_id").getAsString().equals(deviceId) && b.get("is_deleted").getAsInt() == 0) {
                return b;
            }
        }
        return null;
    }

    static JsonObject byId(Store st, String deviceId) {
        for (JsonObject d : st.devices.values()) {
            if (d.get("device_id").getAsString().equals(deviceId)) {
                return d;
            }
        }
        return null;
    }

    /** A zip with one "<code>.lang" file of key=value lines per language. */
    private static byte[] translations() throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            for (String[] lang : LANGUAGES) {
                zip.putNextEntry(new ZipEntry(lang[0] + ".lang"));
                for (int i = 2; i < lang.length; i++) {
                    zip.write((lang[i] + "\n").getBytes(StandardCharsets.UTF_8));
                }
                zip.closeEntry();
            }
        }
        return bytes.toByteArray();
    }
}
