// Stand-in for LitePal's FluentQuery (LitePal is not served): a query built from LitePal.where(...).
package org.litepal;

import java.util.List;
import org.litepal.crud.ModelStore;

public class FluentQuery {

    private final String[] conditions;
    private String orderBy;
    private Integer limit;
    private Integer offset;

    FluentQuery(String[] conditions) {
        this.conditions = conditions;
    }

    /** Sorts by the SQL order clause, e.g. "sort asc". */
    public FluentQuery order(String column) {
        orderBy = column;
        return this;
    }

    public FluentQuery limit(int value) {
        limit = value;
        return this;
    }

    public FluentQuery offset(int value) {
        offset = value;
        return this;
    }

    public <T> List<T> find(Class<T> modelClass) {
        return find(modelClass, false);
    }

    /** @param isEager true also fills the associations of each model */
    public <T> List<T> find(Class<T> modelClass, boolean isEager) {
        return ModelStore.query(modelClass, conditions, orderBy, limitClause(limit), isEager);
    }

    public <T> T findFirst(Class<T> modelClass) {
        return findFirst(modelClass, false);
    }

    /** The first match, or null. */
    public <T> T findFirst(Class<T> modelClass, boolean isEager) {
        List<T> found = ModelStore.query(modelClass, conditions, orderBy, limitClause(1), isEager);
        return found.isEmpty() ? null : found.get(0);
    }

    private String limitClause(Integer count) {
        if (count == null && offset == null) {
            return null;
        }
        return (offset == null ? "" : offset + ", ") + (count == null ? -1 : count);
    }
}
