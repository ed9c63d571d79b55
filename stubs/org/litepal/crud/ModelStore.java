// Stand-in for LitePal's storage engine (LitePal is not served): models kept in the app's SQLite database.
package org.litepal.crud;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteStatement;
import android.util.Xml;
import java.io.InputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import org.xmlpull.v1.XmlPullParser;

/**
 * The tables are made from the model classes by reflection, on first use of each class:
 * <ul>
 *   <li>the table is named after the class's simple name and has an {@code id} primary key;
 *   <li>each non-static, non-transient field of a simple type (numbers, boolean, char, String,
 *       Date, byte[]) is a column of its own name; a field {@code id} or {@code _id} holds the
 *       row id; fields of other types are not stored;
 *   <li>a field whose type is a model is a to-one association, stored as the foreign key column
 *       {@code <its class name, lower case>_id};
 *   <li>a List or Set field of a model type is a to-many association: the other table gets the
 *       foreign key column {@code <this class name, lower case>_id}.
 * </ul>
 * Columns added to a class later are added to its table. Conditions are SQL with {@code ?}
 * placeholders, followed by their values. Eager reads also fill the associations, one level deep.
 */
public final class ModelStore {

    private static final String DEFAULT_DB_NAME = "litepal";

    private static SQLiteOpenHelper helper;
    private static final Map<Class<?>, Model> models = new HashMap<>();

    private ModelStore() {
    }

    /** Opens the database named in assets/litepal.xml ({@code <dbname value="..."/>}), else "litepal.db". */
    public static synchronized void initialize(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        String name = readDbName(app);
        if (!name.endsWith(".db")) {
            name = name + ".db";
        }
        // The version is fixed at 1 and onCreate and onUpgrade do nothing, so any version tag in
        // litepal.xml is ignored and each table is only made or widened on first use of its model
        // class. LitePal instead creates the tables of the classes listed in the mapping of
        // litepal.xml when the database is created, and upgrades them when the version given there
        // rises.
        helper = new SQLiteOpenHelper(app, name, null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                // tables are made on first use of each model class
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
        synchronized (models) {
            for (Model m : models.values()) {
                m.ensured = false;
            }
        }
    }

    private static String readDbName(Context context) {
        try (InputStream in = context.getAssets().open("litepal.xml")) {
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(in, "UTF-8");
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG && "dbname".equals(parser.getName())) {
                    String value = parser.getAttributeValue(null, "value");
                    if (value != null && !value.trim().isEmpty()) {
                        return value.trim();
                    }
                }
            }
        } catch (Exception e) {
            // no litepal.xml: the default name
        }
        return DEFAULT_DB_NAME;
    }

    private static SQLiteDatabase db() {
        SQLiteOpenHelper h = helper;
        if (h == null) {
            throw new IllegalStateException("LitePal.initialize(context) was not called");
        }
        return h.getWritableDatabase();
    }

    // ---- model metadata ----

    private static final class Model {
        final Class<?> type;
        final String table;
        final String foreignKey;
        Field idField;
        final List<Field> columns = new ArrayList<>();
        final List<Field> toOne = new ArrayList<>();
        final List<Field> toMany = new ArrayList<>();
        final Map<Field, Class<?>> toManyType = new HashMap<>();
        boolean ensured;

        Model(Class<?> type) {
            this.type = type;
            this.table = type.getSimpleName();
            this.foreignKey = type.getSimpleName().toLowerCase(java.util.Locale.ROOT) + "_id";
        }
    }

    private static Model model(Class<?> type) {
        synchronized (models) {
            Model m = models.get(type);
            if (m != null) {
                return m;
            }
            if (!LitePalSupport.class.isAssignableFrom(type)) {
                throw new IllegalArgumentException(type.getName() + " does not extend LitePalSupport");
            }
            m = new Model(type);
            for (Class<?> c = type; c != null && c != LitePalSupport.class && c != Object.class; c = c.getSuperclass()) {
                for (Field f : c.getDeclaredFields()) {
                    int mod = f.getModifiers();
                    if (Modifier.isStatic(mod) || Modifier.isTransient(mod) || f.isSynthetic()) {
                        continue;
                    }
                    Class<?> ft = f.getType();
                    String name = f.getName();
                    if (m.idField == null && isInteger(ft) && (name.equalsIgnoreCase("id") || name.equalsIgnoreCase("_id"))) {
                        f.setAccessible(true);
                        m.idField = f;
                    } else if (sqlType(ft) != null) {
                        f.setAccessible(true);
                        m.columns.add(f);
                    } else if (LitePalSupport.class.isAssignableFrom(ft)) {
                        f.setAccessible(true);
                        m.toOne.add(f);
                    } else if (Collection.class.isAssignableFrom(ft)) {
                        Class<?> element = elementType(f);
                        if (element != null && LitePalSupport.class.isAssignableFrom(element)) {
                            f.setAccessible(true);
                            m.toMany.add(f);
                            m.toManyType.put(f, element);
                        }
                    }
                }
            }
            models.put(type, m);
            return m;
        }
    }

    private static Class<?> elementType(Field f) {
        Type g = f.getGenericType();
        if (g instanceof ParameterizedType) {
            Type[] args = ((ParameterizedType) g).getActualTypeArguments();
            if (args.length == 1) {
                Type a = args[0];
                if (a instanceof java.lang.reflect.WildcardType) {
                    Type[] upper = ((java.lang.reflect.WildcardType) a).getUpperBounds();
                    a = upper.length > 0 ? upper[0] : null;
                }
                if (a instanceof Class) {
                    return (Class<?>) a;
                }
            }
        }
        return null;
    }

    private static boolean isInteger(Class<?> t) {
        return t == long.class || t == Long.class || t == int.class || t == Integer.class
                || t == short.class || t == Short.class || t == byte.class || t == Byte.class;
    }

    private static String sqlType(Class<?> t) {
        if (isInteger(t) || t == boolean.class || t == Boolean.class || t == Date.class) {
            return "integer";
        }
        if (t == float.class || t == Float.class || t == double.class || t == Double.class) {
            return "real";
        }
        if (t == String.class || t == char.class || t == Character.class) {
            return "text";
        }
        if (t == byte[].class) {
            return "blob";
        }
        return null;
    }

    private static String q(String identifier) {
        return "\"" + identifier + "\"";
    }

    /** Makes the table of the model, adds missing columns, and the foreign keys its lists need. */
    private static void ensure(Model m) {
        synchronized (models) {
            if (m.ensured) {
                return;
            }
            m.ensured = true;
            SQLiteDatabase db = db();
            db.execSQL("CREATE TABLE IF NOT EXISTS " + q(m.table) + " (" + q("id") + " integer primary key autoincrement)");
            Set<String> existing = columnsOf(db, m.table);
            for (Field f : m.columns) {
                addColumn(db, m.table, existing, f.getName(), sqlType(f.getType()));
            }
            for (Field f : m.toOne) {
                addColumn(db, m.table, existing, model(f.getType()).foreignKey, "integer");
            }
            // A to-many list only adds a foreign key column to the other table. So when two
            // classes hold lists of each other, each row can point to just one owner on each side.
            // LitePal maps that case to a many-to-many association kept in an intermediate table.
            for (Field f : m.toMany) {
                Model child = model(m.toManyType.get(f));
                ensure(child);
                addColumn(db, child.table, columnsOf(db, child.table), m.foreignKey, "integer");
            }
        }
    }

    private static Set<String> columnsOf(SQLiteDatabase db, String table) {
        Set<String> names = new HashSet<>();
        try (Cursor c = db.rawQuery("PRAGMA table_info(" + q(table) + ")", null)) {
            int nameIndex = c.getColumnIndexOrThrow("name");
            while (c.moveToNext()) {
                names.add(c.getString(nameIndex).toLowerCase(java.util.Locale.ROOT));
            }
        }
        return names;
    }

    private static void addColumn(SQLiteDatabase db, String table, Set<String> existing, String column, String type) {
        if (existing.add(column.toLowerCase(java.util.Locale.ROOT))) {
            db.execSQL("ALTER TABLE " + q(table) + " ADD COLUMN " + q(column) + " " + type);
        }
    }

    // ---- field values ----

    private static Object get(Field f, Object target) {
        try {
            return f.get(target);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void set(Field f, Object target, Object value) {
        try {
            f.set(target, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The value as SQLite takes it. */
    private static Object toSql(Object value) {
        if (value instanceof Boolean) {
            return ((Boolean) value) ? 1L : 0L;
        }
        if (value instanceof Date) {
            return ((Date) value).getTime();
        }
        if (value instanceof Character) {
            return value.toString();
        }
        if (value instanceof Float) {
            return ((Float) value).doubleValue();
        }
        if (value instanceof Number && !(value instanceof Double)) {
            return ((Number) value).longValue();
        }
        return value;
    }

    private static Object fromCursor(Cursor c, int index, Class<?> t) {
        if (t == long.class || t == Long.class) {
            return c.getLong(index);
        }
        if (t == int.class || t == Integer.class) {
            return c.getInt(index);
        }
        if (t == short.class || t == Short.class) {
            return c.getShort(index);
        }
        if (t == byte.class || t == Byte.class) {
            return (byte) c.getInt(index);
        }
        if (t == boolean.class || t == Boolean.class) {
            return c.getLong(index) != 0;
        }
        if (t == double.class || t == Double.class) {
            return c.getDouble(index);
        }
        if (t == float.class || t == Float.class) {
            return c.getFloat(index);
        }
        if (t == char.class || t == Character.class) {
            String s = c.getString(index);
            return s.isEmpty() ? null : s.charAt(0);
        }
        if (t == Date.class) {
            return new Date(c.getLong(index));
        }
        if (t == byte[].class) {
            return c.getBlob(index);
        }
        return c.getString(index);
    }

    /** The row id the object was saved under or read from, 0 if none. */
    static long rowId(LitePalSupport object) {
        return object.baseObjId;
    }

    private static void assignId(Model m, LitePalSupport object, long id) {
        object.baseObjId = id;
        if (m.idField != null) {
            Class<?> t = m.idField.getType();
            Object value;
            if (t == int.class || t == Integer.class) {
                value = (int) id;
            } else if (t == short.class || t == Short.class) {
                value = (short) id;
            } else if (t == byte.class || t == Byte.class) {
                value = (byte) id;
            } else {
                value = id;
            }
            set(m.idField, object, value);
        }
    }

    private static <T> T newInstance(Class<T> type) {
        try {
            Constructor<T> constructor = type.getDeclaredConstructor();
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(type.getName() + " needs a constructor without arguments", e);
        }
    }

    // ---- writing ----

    static void save(LitePalSupport object) {
        Model m = model(object.getClass());
        ensure(m);
        List<String> names = new ArrayList<>();
        List<Object> values = new ArrayList<>();
        for (Field f : m.columns) {
            names.add(f.getName());
            values.add(toSql(get(f, object)));
        }
        long id = rowId(object);
        for (Field f : m.toOne) {
            Object other = get(f, object);
            long otherId = other == null ? 0 : rowId((LitePalSupport) other);
            // an unknown association keeps what the row holds
            if (otherId > 0) {
                names.add(model(f.getType()).foreignKey);
                values.add(otherId);
            }
        }
        SQLiteDatabase db = db();
        db.beginTransaction();
        try {
            if (id <= 0 || updateRow(db, m, id, names, values) == 0) {
                id = insertRow(db, m, id, names, values);
            }
            assignId(m, object, id);
            for (Field f : m.toMany) {
                Object list = get(f, object);
                if (!(list instanceof Collection)) {
                    continue;
                }
                Model child = model(m.toManyType.get(f));
                for (Object element : (Collection<?>) list) {
                    long childId = element == null ? 0 : rowId((LitePalSupport) element);
                    if (childId > 0) {
                        db.execSQL("UPDATE " + q(child.table) + " SET " + q(m.foreignKey) + " = ? WHERE "
                                + q("id") + " = ?", new Object[] {id, childId});
                    }
                }
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    private static int updateRow(SQLiteDatabase db, Model m, long id, List<String> names, List<Object> values) {
        if (names.isEmpty()) {
            try (Cursor c = db.rawQuery("SELECT 1 FROM " + q(m.table) + " WHERE " + q("id") + " = ?",
                    new String[] {String.valueOf(id)})) {
                return c.getCount();
            }
        }
        StringBuilder sql = new StringBuilder("UPDATE ").append(q(m.table)).append(" SET ");
        for (int i = 0; i < names.size(); i++) {
            sql.append(i == 0 ? "" : ", ").append(q(names.get(i))).append(" = ?");
        }
        sql.append(" WHERE ").append(q("id")).append(" = ?");
        try (SQLiteStatement statement = db.compileStatement(sql.toString())) {
            int i = 1;
            for (Object value : values) {
                DatabaseUtils.bindObjectToProgram(statement, i++, value);
            }
            statement.bindLong(i, id);
            return statement.executeUpdateDelete();
        }
    }

    private static long insertRow(SQLiteDatabase db, Model m, long id, List<String> names, List<Object> values) {
        List<String> n = new ArrayList<>(names);
        List<Object> v = new ArrayList<>(values);
        if (id > 0) {
            n.add("id");
            v.add(id);
        }
        StringBuilder sql = new StringBuilder("INSERT INTO ").append(q(m.table));
        if (n.isEmpty()) {
            sql.append(" DEFAULT VALUES");
        } else {
            StringBuilder marks = new StringBuilder();
            sql.append(" (");
            for (int i = 0; i < n.size(); i++) {
                sql.append(i == 0 ? "" : ", ").append(q(n.get(i)));
                marks.append(i == 0 ? "?" : ", ?");
            }
            sql.append(") VALUES (").append(marks).append(")");
        }
        try (SQLiteStatement statement = db.compileStatement(sql.toString())) {
            for (int i = 0; i < v.size(); i++) {
                DatabaseUtils.bindObjectToProgram(statement, i + 1, v.get(i));
            }
            long rowId = statement.executeInsert();
            if (rowId < 0) {
                throw new IllegalStateException("insert into " + m.table + " failed");
            }
            return rowId;
        }
    }

    static int update(LitePalSupport object, long id) {
        Model m = model(object.getClass());
        ensure(m);
        Object fresh = newInstance(object.getClass());
        ContentValues values = new ContentValues();
        for (Field f : m.columns) {
            Object value = get(f, object);
            if (!Objects.deepEquals(value, get(f, fresh))) {
                putValue(values, f.getName(), toSql(value));
            }
        }
        for (Field f : m.toOne) {
            Object other = get(f, object);
            long otherId = other == null ? 0 : rowId((LitePalSupport) other);
            if (otherId > 0) {
                values.put(model(f.getType()).foreignKey, otherId);
            }
        }
        if (values.size() == 0) {
            return 0;
        }
        return db().update(q(m.table), values, q("id") + " = ?", new String[] {String.valueOf(id)});
    }

    private static void putValue(ContentValues values, String key, Object value) {
        if (value == null) {
            values.putNull(key);
        } else if (value instanceof Long) {
            values.put(key, (Long) value);
        } else if (value instanceof Double) {
            values.put(key, (Double) value);
        } else if (value instanceof byte[]) {
            values.put(key, (byte[]) value);
        } else {
            values.put(key, value.toString());
        }
    }

    public static int updateAll(Class<?> type, ContentValues values, String[] conditions) {
        Model m = model(type);
        ensure(m);
        return db().update(q(m.table), values, clause(conditions), args(conditions));
    }

    static int delete(LitePalSupport object) {
        long id = rowId(object);
        if (id <= 0) {
            return 0;
        }
        int rows = delete(object.getClass(), id);
        object.baseObjId = 0;
        return rows;
    }

    /** Deletes the row and, with it, the rows that point to it through a to-many list or a to-one field. */
    public static int delete(Class<?> type, long id) {
        Model m = model(type);
        ensure(m);
        SQLiteDatabase db = db();
        db.beginTransaction();
        try {
            int rows = deleteWithAssociations(db, m, new long[] {id});
            db.setTransactionSuccessful();
            return rows;
        } finally {
            db.endTransaction();
        }
    }

    public static int deleteAll(Class<?> type, String[] conditions) {
        Model m = model(type);
        ensure(m);
        SQLiteDatabase db = db();
        db.beginTransaction();
        try {
            int rows = deleteWithAssociations(db, m, ids(db, m.table, clause(conditions), args(conditions)));
            db.setTransactionSuccessful();
            return rows;
        } finally {
            db.endTransaction();
        }
    }

    private static long[] ids(SQLiteDatabase db, String table, String where, String[] args) {
        String sql = "SELECT " + q("id") + " FROM " + q(table) + (where == null ? "" : " WHERE " + where);
        try (Cursor c = db.rawQuery(sql, args)) {
            long[] ids = new long[c.getCount()];
            for (int i = 0; c.moveToNext(); i++) {
                ids[i] = c.getLong(0);
            }
            return ids;
        }
    }

    private static int deleteWithAssociations(SQLiteDatabase db, Model m, long[] ids) {
        List<Model> children = new ArrayList<>();
        for (Field f : m.toMany) {
            children.add(model(m.toManyType.get(f)));
        }
        synchronized (models) {
            for (Model other : models.values()) {
                for (Field f : other.toOne) {
                    if (f.getType() == m.type && !children.contains(other)) {
                        children.add(other);
                    }
                }
            }
        }
        int rows = 0;
        for (long id : ids) {
            for (Model child : children) {
                ensure(child);
                if (columnsOf(db, child.table).contains(m.foreignKey)) {
                    rows += deleteWithAssociations(db, child,
                            ids(db, child.table, q(m.foreignKey) + " = ?", new String[] {String.valueOf(id)}));
                }
            }
            rows += db.delete(q(m.table), q("id") + " = ?", new String[] {String.valueOf(id)});
        }
        return rows;
    }

    // ---- reading ----

    private static String clause(String[] conditions) {
        if (conditions == null || conditions.length == 0 || conditions[0] == null || conditions[0].trim().isEmpty()) {
            return null;
        }
        return conditions[0];
    }

    private static String[] args(String[] conditions) {
        if (conditions == null || conditions.length <= 1) {
            return null;
        }
        String[] args = new String[conditions.length - 1];
        System.arraycopy(conditions, 1, args, 0, args.length);
        return args;
    }

    public static <T> T find(Class<T> type, long id, boolean eager) {
        List<T> found = query(type, new String[] {q("id") + " = ?", String.valueOf(id)}, null, "1", eager);
        return found.isEmpty() ? null : found.get(0);
    }

    public static <T> List<T> findAll(Class<T> type, boolean eager) {
        return query(type, null, null, null, eager);
    }

    /**
     * @param conditions the where clause followed by its values, or null for all rows
     * @param limit a LIMIT clause ("n" or "offset, n"), or null
     */
    public static <T> List<T> query(Class<T> type, String[] conditions, String orderBy, String limit, boolean eager) {
        Model m = model(type);
        ensure(m);
        List<T> result = new ArrayList<>();
        List<long[]> foreignKeys = new ArrayList<>();
        String where = clause(conditions);
        String sql = "SELECT * FROM " + q(m.table) + (where == null ? "" : " WHERE " + where)
                + (orderBy == null ? "" : " ORDER BY " + orderBy) + (limit == null ? "" : " LIMIT " + limit);
        try (Cursor c = db().rawQuery(sql, args(conditions))) {
            while (c.moveToNext()) {
                T object = newInstance(type);
                for (Field f : m.columns) {
                    int index = c.getColumnIndex(f.getName());
                    if (index >= 0 && !c.isNull(index)) {
                        set(f, object, fromCursor(c, index, f.getType()));
                    }
                }
                assignId(m, (LitePalSupport) object, c.getLong(c.getColumnIndexOrThrow("id")));
                long[] keys = new long[m.toOne.size()];
                for (int i = 0; i < keys.length; i++) {
                    int index = c.getColumnIndex(model(m.toOne.get(i).getType()).foreignKey);
                    keys[i] = index < 0 || c.isNull(index) ? 0 : c.getLong(index);
                }
                foreignKeys.add(keys);
                result.add(object);
            }
        }
        if (eager) {
            for (int r = 0; r < result.size(); r++) {
                loadAssociations(m, result.get(r), foreignKeys.get(r));
            }
        }
        return result;
    }

    private static void loadAssociations(Model m, Object object, long[] foreignKeys) {
        for (int i = 0; i < m.toOne.size(); i++) {
            if (foreignKeys[i] > 0) {
                Field f = m.toOne.get(i);
                Object other = find(f.getType(), foreignKeys[i], false);
                if (other != null) {
                    set(f, object, other);
                }
            }
        }
        long id = ((LitePalSupport) object).baseObjId;
        for (Field f : m.toMany) {
            Class<?> childType = m.toManyType.get(f);
            Model child = model(childType);
            ensure(child);
            List<?> children = query(childType, new String[] {q(m.foreignKey) + " = ?", String.valueOf(id)}, null, null, false);
            for (Object c : children) {
                for (Field back : child.toOne) {
                    if (back.getType().isInstance(object)) {
                        set(back, c, object);
                    }
                }
            }
            setCollection(f, object, children);
        }
    }

    @SuppressWarnings("unchecked")
    private static void setCollection(Field f, Object target, List<?> elements) {
        Object current = get(f, target);
        if (current instanceof Collection) {
            try {
                Collection<Object> collection = (Collection<Object>) current;
                collection.clear();
                collection.addAll(elements);
                return;
            } catch (UnsupportedOperationException e) {
                // a read-only collection: replaced below
            }
        }
        if (f.getType().isAssignableFrom(ArrayList.class)) {
            set(f, target, new ArrayList<>(elements));
        } else if (f.getType().isAssignableFrom(LinkedHashSet.class)) {
            set(f, target, new LinkedHashSet<>(elements));
        }
    }
}
