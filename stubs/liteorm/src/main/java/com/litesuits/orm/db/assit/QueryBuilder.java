/* Part of a small replacement for LiteOrm on Android SQLite: a WHERE clause over one class's table, with its values as parameters. */
package com.litesuits.orm.db.assit;

import java.util.ArrayList;
import java.util.List;

public class QueryBuilder<T> {

    private final Class<T> clazz;
    private final StringBuilder where = new StringBuilder();
    private final List<String> args = new ArrayList<>();

    public QueryBuilder(Class<T> clazz) {
        this.clazz = clazz;
    }

    /** column = value, joined to earlier conditions with AND. */
    public QueryBuilder<T> whereEquals(String column, Object value) {
        return append(" AND ", equalsAny(column, value));
    }

    /** column equal to any of the values, joined to earlier conditions with OR. */
    public QueryBuilder<T> whereOr(String column, Object... values) {
        return append(" OR ", equalsAny(column, values));
    }

    private String equalsAny(String column, Object... values) {
        StringBuilder clause = new StringBuilder("(");
        for (Object value : values) {
            if (clause.length() > 1) clause.append(" OR ");
            clause.append('"').append(column.replace("\"", "\"\"")).append("\"=?");
            args.add(value instanceof Boolean ? ((Boolean) value ? "1" : "0") : String.valueOf(value));
        }
        return clause.append(values.length == 0 ? "0)" : ")").toString();
    }

    private QueryBuilder<T> append(String join, String clause) {
        if (where.length() > 0) where.append(join);
        where.append(clause);
        return this;
    }

    /** Read by LiteOrm. */
    public Class<T> getQueryClass() {
        return clazz;
    }

    /** Read by LiteOrm: the condition with ? placeholders, or "" for all rows. */
    public String getWhere() {
        return where.toString();
    }

    /** Read by LiteOrm: the values for the placeholders, in order. */
    public String[] getWhereArgs() {
        return args.toArray(new String[0]);
    }
}
