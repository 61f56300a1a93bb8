/*
 * Room access interface for three tables: tickets, stations and blocked users. Inserts and updates
 * ignore conflicts, and deletes remove either one entity or a whole table. Reads return LiveData
 * lists that emit again when their table changes.
 */
package com.pelsatra.app.roomDataBase;

import androidx.lifecycle.LiveData;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.pelsatra.app.Model.AddressList;

import java.util.List;

@androidx.room.Dao
public interface Dao {
    /**
     * With IGNORE, a row whose primary key already exists is skipped without an error.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    void insert(TicketRoomModul data);

    /**
     * Rows are matched by primary key; an entity with no matching row changes nothing.
     */
    @Update(onConflict = OnConflictStrategy.IGNORE)
    void update(TicketRoomModul data);

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    void insertUser(BlockedUserModel data);

    @Delete
    void delete(TicketRoomModul data);

    @Delete
    void deleteStation(AddressList data);

    @Query("DELETE FROM mst_ticket")
    void deleteAllTicket();

    @Query("DELETE FROM mst_station")
    void deleteAllStation();

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    void insertStation(AddressList data);
    @Update(onConflict = OnConflictStrategy.IGNORE)
    void updateStation(AddressList data);

    /**
     * Empties mst_blocked_user.
     */
    @Query("DELETE FROM mst_blocked_user")
    void deleteAllTicketUser();

    /**
     * ticket_id is a TEXT column, so the order is by text: "9" sorts above "10" in descending
     * order.
     */
    @Query("SELECT * FROM mst_ticket ORDER BY ticket_id DESC")
    LiveData<List<TicketRoomModul>> getAllTicket();

    @Query("SELECT DISTINCT * from mst_station")
    LiveData<List<AddressList>> getAllStation();

    /**
     * Only an exact uniqueCode match is returned; when nothing matches, the list is empty.
     */
    @Query("SELECT * FROM mst_blocked_user WHERE uniqueCode = :uniqueCode")
    LiveData<List<BlockedUserModel>> getAllUser(String uniqueCode);


}
