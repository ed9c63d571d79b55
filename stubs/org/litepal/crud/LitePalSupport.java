// Stand-in for LitePal's LitePalSupport (LitePal is not served): base class of the stored models.
package org.litepal.crud;

/**
 * A model is one row of the table named after its class; its fields of simple types are the
 * columns (see {@link ModelStore}). An object read from or saved to the store keeps its row id.
 */
public class LitePalSupport {

    /** The row id, 0 while the object has no row. */
    protected long baseObjId;

    public long getBaseObjId() {
        return baseObjId;
    }

    public boolean isSaved() {
        return ModelStore.rowId(this) > 0;
    }

    /**
     * Inserts the object, or updates its row if it has one. Saved objects in its to-many lists are
     * tied to it, and a saved object in a to-one field is stored as its foreign key.
     *
     * @return false if the store refused the row
     */
    public boolean save() {
        try {
            ModelStore.save(this);
            return true;
        } catch (RuntimeException e) {
            android.util.Log.e("LitePal", "save " + getClass().getSimpleName() + " failed", e);
            return false;
        }
    }

    /**
     * Writes the fields whose values differ from a newly constructed object's into the row with
     * this id.
     *
     * @return the number of rows changed
     */
    public int update(long id) {
        return ModelStore.update(this, id);
    }

    /**
     * Deletes the object's row and the rows of its to-many lists; the object has no row afterwards.
     *
     * @return the number of rows deleted, 0 if the object had no row
     */
    public int delete() {
        return ModelStore.delete(this);
    }
}
