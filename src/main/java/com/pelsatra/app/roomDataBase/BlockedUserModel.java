package com.pelsatra.app.roomDataBase;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A Katch card that is blocked or short of balance, saved for offline booking. chrBlockcard is
 * "Y" for a blocked card and "N" for one with too low a balance.
 */
@Entity(tableName = "mst_blocked_user")
public class BlockedUserModel {
    /**
     * 0 on insert lets the table assign the next id.
     */
    @PrimaryKey(autoGenerate = true)
    private int id;
    /**
     * The card's code; the entity declares no index or unique constraint on it, so the same code
     * can be stored in more than one row.
     */
    private String uniqueCode;
    /**
     * Stored as a plain string; nothing here checks that it holds only "Y" or "N".
     */
    private String chrBlockcard;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getUniqueCode() {
        return uniqueCode;
    }

    public void setUniqueCode(String uniqueCode) {
        this.uniqueCode = uniqueCode;
    }

    public String getChrBlockcard() {
        return chrBlockcard;
    }

    public void setChrBlockcard(String chrBlockcard) {
        this.chrBlockcard = chrBlockcard;
    }
}
