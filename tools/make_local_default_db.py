# Builds src/main/assets/local_default.db, the bundled food database (tables local_food, food_translation).
import sqlite3, sys, os
NUTR = ["kcal", "protein", "fat", "carbon_water", "carbohydrates", "dietary_fiber", "VA", "carotene", "retinol",
        "VB1", "VB2", "niacin", "VC", "VE", "cholesterol", "K", "Na", "Ca", "Mg", "Fe", "Mn", "Zn", "Cu", "P", "Se"]
# food_id, cid, en, zh_hans, zh_hant, de, kcal, protein, fat, carbohydrates, dietary_fiber, VC, K, Na, Ca  (per 100 g)
FOODS = [
    ("010001", "0100", "Rice", "大米", "大米", "Reis", 346, 7.4, 0.8, 77.9, 0.7, 0, 103, 3.8, 13),
    ("010002", "0100", "Oats", "燕麦", "燕麥", "Hafer", 389, 16.9, 6.9, 66.3, 10.6, 0, 429, 2, 54),
    ("040001", "0400", "Tomato", "番茄", "番茄", "Tomate", 18, 0.9, 0.2, 3.9, 1.2, 14, 237, 5, 10),
    ("040002", "0400", "Carrot", "胡萝卜", "胡蘿蔔", "Karotte", 41, 0.9, 0.2, 9.6, 2.8, 6, 320, 69, 33),
    ("060001", "0600", "Apple", "苹果", "蘋果", "Apfel", 52, 0.3, 0.2, 13.8, 2.4, 5, 107, 1, 6),
    ("060002", "0600", "Banana", "香蕉", "香蕉", "Banane", 89, 1.1, 0.3, 22.8, 2.6, 9, 358, 1, 5),
    ("110001", "1100", "Egg", "鸡蛋", "雞蛋", "Ei", 144, 13.3, 8.8, 2.8, 0, 0, 154, 131, 56),
]
out = sys.argv[1] if len(sys.argv) > 1 else "src/main/assets/local_default.db"
os.makedirs(os.path.dirname(out), exist_ok=True)
if os.path.exists(out):
    os.remove(out)
db = sqlite3.connect(out)
db.execute("CREATE TABLE local_food (food_id TEXT, cid TEXT, name TEXT, language TEXT, unit INTEGER, quantity REAL, "
           + ", ".join(n + " REAL" for n in NUTR) + ", is_deleted INTEGER, created_time INTEGER)")
db.execute("CREATE TABLE food_translation (cid TEXT, name TEXT, food_id TEXT, language TEXT)")
cols = ["food_id", "cid", "name", "language", "unit", "quantity", "kcal", "protein", "fat", "carbohydrates",
        "dietary_fiber", "VC", "K", "Na", "Ca", "is_deleted", "created_time"]
sql = "INSERT INTO local_food (%s) VALUES (%s)" % (", ".join(cols), ", ".join("?" * len(cols)))
for f in FOODS:
    for lang, name in (("en", f[2]), ("zh_hans", f[3]), ("zh_hant", f[4])):
        db.execute(sql, (f[0], f[1], name, lang, 0, 100) + f[6:] + (0, 0))
    db.execute("INSERT INTO food_translation (cid, name, food_id, language) VALUES (?, ?, ?, ?)", (f[1], f[5], f[0], "de"))
db.execute("UPDATE local_food SET " + ", ".join(n + " = COALESCE(" + n + ", 0)" for n in NUTR))
db.execute("PRAGMA user_version = 1")  # DaoMaster.SCHEMA_VERSION: the open helper neither creates nor upgrades
db.commit()
db.execute("VACUUM")
db.close()
