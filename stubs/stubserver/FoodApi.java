// Stands in for the app's backend (with LocalServer): its food catalogue, custom foods and the
// meal reports (api/food/*, api/reports/*).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class FoodApi {
    static final String[] NUTRIENTS = {"kcal", "protein", "fat", "carbohydrates", "dietary_fiber", "VA", "carotene",
            "retinol", "VB1", "VB2", "niacin", "VC", "VE", "cholesterol", "K", "Na", "Ca", "Mg", "Fe", "Mn", "Zn",
            "Cu", "P", "Se"};
    private static final int PAGE_SIZE = 20;
    /** food_id, cid, name, then kcal, protein, fat, carbohydrates, dietary_fiber per 100 g. */
    private static final Object[][] CATALOGUE = {
            {"010001", "0100", "Rice", 346, 7.4, 0.8, 77.9, 0.7},
            {"010002", "0100", "Oats", 389, 16.9, 6.9, 66.3, 10.6},
            {"040001", "0400", "Tomato", 18, 0.9, 0.2, 3.9, 1.2},
            {"040002", "0400", "Carrot", 41, 0.9, 0.2, 9.6, 2.8},
            {"060001", "0600", "Apple", 52, 0.3, 0.2, 13.8, 2.4},
            {"060002", "0600", "Banana", 89, 1.1, 0.3, 22.8, 2.6},
            {"110001", "1100", "Egg", 144, 13.3, 8.8, 2.8, 0.0},
    };
    private static final Map<String, JsonObject> FOODS = new LinkedHashMap<>();

    static {
        for (Object[] row : CATALOGUE) {
            JsonObject f = new JsonObject();
            f.addProperty("food_id", (String) row[0]);
            f.addProperty("cid", (String) row[1]);
            f.addProperty("name", (String) row[2]);
            f.addProperty("language", "en");
            f.addProperty("unit", 0);
            f.addProperty("quantity", 100);
            for (int i = 0; i < 5; i++) {
                f.addProperty(NUTRIENTS[i], (Number) row[3 + i]);
            }
            f.addProperty("is_deleted", 0);
            FOODS.put((String) row[0], f);
        }
    }

    private FoodApi() {
    }

    static void install(LocalServer s) {
        Store st = s.store;
        s.api("api/food/get_detail", false, c -> {
            JsonObject f = FOODS.get(c.need("food_id"));
            if (f == null) {
                throw new LocalServer.ApiError(404, "no such food");
            }
            return f;
        });
        s.api("api/food/get_list", false, c -> {
            String cid = c.need("cid");
            List<JsonObject> all = new ArrayList<>();
            for (JsonObject f : FOODS.values()) {
                if (f.get("cid").getAsString().equals(cid)) {
                    all.add(f);
                }
            }
            int from = Math.max(0, c.num("page", 0)) * PAGE_SIZE;
            JsonObject o = new JsonObject();
            o.add("items", s.gson.toJsonTree(all.subList(Math.min(from, all.size()), Math.min(from + PAGE_SIZE, all.size()))));
            o.addProperty("totalCount", all.size());
            return o;
        });
        s.api("api/food/customer_add", true, c -> {
            Store.Account a = c.account();
            String id = c.str("food_id");
            JsonObject f;
            if (id != null) {
                f = a.foods.get(id);
                if (f == null) {
                    throw new LocalServer.ApiError(11005, "no such food");
                }
            } else {
                f = new JsonObject();
                f.addProperty("food_id", "c" + st.nextId());
                f.addProperty("cid", "0");
                f.addProperty("is_deleted", 0);
                f.addProperty("created_time", System.currentTimeMillis() / 1000);
            }
            f.addProperty("name", c.need("name"));
            f.addProperty("quantity", Double.parseDouble(c.need("quantity")));
            f.addProperty("language", c.str("language"));
            f.addProperty("unit", c.num("unit", 0));
            for (String key : NUTRIENTS) {
                String v = c.str(key);
                f.addProperty(key, v == null || v.isEmpty() ? 0 : Double.parseDouble(v));
            }
            touch(f);
            a.foods.put(f.get("food_id").getAsString(), f);
            JsonObject o = new JsonObject();
            o.add("food", strip(f));
            return o;
        });
        s.api("api/food/customer_delete", true, c -> {
            JsonObject f = c.account().foods.get(c.need("food_id"));
            if (f == null || f.get("is_deleted").getAsInt() == 1) {
                throw new LocalServer.ApiError(11015, "no such food");
            }
            f.addProperty("is_deleted", 1);
            touch(f);
            return null;
        });
        s.api("api/reports/add", true, c -> {
            Store.Account a = c.account();
            if (a.user(c.need("suid")) == null) {
                throw new LocalServer.ApiError(11002, "no such user");
            }
            String reportId = c.need("report_id");
            JsonObject r = a.reports.get(reportId);
            if (r == null) {
                r = new JsonObject();
                r.addProperty("report_id", reportId);
                r.addProperty("uid", a.uid);
                r.addProperty("is_deleted", 0);
                a.reports.put(reportId, r);
            }
            for (String key : new String[]{"suid", "RNI", "height", "weight", "birthday", "report_time", "report_date"}) {
                r.addProperty(key, c.str(key));
            }
            touch(r);
            JsonElement datas = c.json.get("datas");
            for (JsonElement e : datas == null ? new JsonArray() : datas.getAsJsonArray()) {
                JsonObject item = e.getAsJsonObject().deepCopy();
                item.addProperty("report_id", reportId);
                item.addProperty("is_deleted", 0);
                JsonObject food = item.has("food_id") ? FOODS.get(item.get("food_id").getAsString()) : null;
                if (food == null && item.has("food_id")) {
                    food = a.foods.get(item.get("food_id").getAsString());
                }
                if (food != null) {
                    item.add("quantity", food.get("quantity"));
                    for (String key : NUTRIENTS) {
                        if (food.has(key)) {
                            item.add(key, food.get(key));
                        }
                    }
                }
                touch(item);
                a.items.put(item.get("data_id").getAsString(), item);
            }
            return null;
        });
        s.api("api/reports/delete_items", true, c -> {
            Store.Account a = c.account();
            List<JsonObject> deleted = new ArrayList<>();
            for (String id : c.need("ids").split(",")) {
                JsonObject item = a.items.get(id.trim());
                if (item != null && item.get("is_deleted").getAsInt() == 0) {
                    item.addProperty("is_deleted", 1);
                    touch(item);
                    deleted.add(strip(item));
                }
            }
            if (deleted.isEmpty()) {
                throw new LocalServer.ApiError(11015, "nothing deleted");
            }
            JsonObject o = new JsonObject();
            o.add("ids", new com.google.gson.Gson().toJsonTree(deleted));
            return o;
        });
    }

    /** Marks a record changed now (server time, seconds), which the history pull filters on. */
    private static void touch(JsonObject o) {
        o.addProperty("_t", System.currentTimeMillis() / 1000);
    }

    private static JsonObject strip(JsonObject o) {
        JsonObject copy = o.deepCopy();
        copy.remove("_t");
        return copy;
    }

    /** Records changed between from and to (seconds, inclusive). */
    static JsonArray within(Collection<JsonObject> records, long from, long to) {
        JsonArray out = new JsonArray();
        for (JsonObject o : records) {
            long t = o.get("_t").getAsLong();
            if (t >= from && t <= to) {
                out.add(strip(o));
            }
        }
        return out;
    }

    /** The foods the account recorded, with how often and when last. */
    static JsonArray commonFoods(Store.Account a) {
        Map<String, JsonObject> byFood = new LinkedHashMap<>();
        for (JsonObject item : a.items.values()) {
            if (item.get("is_deleted").getAsInt() != 0 || !item.has("food_id")) {
                continue;
            }
            String id = item.get("food_id").getAsString();
            JsonObject f = byFood.get(id);
            if (f == null) {
                f = new JsonObject();
                f.addProperty("uid", a.uid);
                f.addProperty("food_id", id);
                f.add("name", item.get("name"));
                f.add("cid", item.get("cid"));
                f.add("language", item.get("language"));
                f.addProperty("icon", "");
                f.addProperty("count", 0);
                f.addProperty("created_time", 0);
                byFood.put(id, f);
            }
            f.addProperty("count", f.get("count").getAsInt() + 1);
            if (item.has("created_time")) {
                f.addProperty("created_time", Math.max(f.get("created_time").getAsLong(), item.get("created_time").getAsLong()));
            }
        }
        JsonArray out = new JsonArray();
        for (JsonObject f : byFood.values()) {
            out.add(f);
        }
        return out;
    }
}
