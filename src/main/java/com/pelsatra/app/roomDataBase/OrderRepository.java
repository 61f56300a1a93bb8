/*
 * Persists tickets, stations and blocked users through the Room Dao from LocalDatabase, and hands
 * out LiveData lists for the UI to observe. Each write method wraps one Dao call in its own
 * AsyncTask, so the database work runs on a background thread. The caller returns at once with no
 * result or completion signal. The read lists are fetched from the Dao once in a constructor and
 * the same objects are returned on every call. Which lists exist depends on the constructor: the
 * one-argument form sets tickets and stations, and the form taking a code sets only the
 * blocked-user list.
 */
package com.pelsatra.app.roomDataBase;

import android.app.Application;
import android.os.AsyncTask;

import androidx.lifecycle.LiveData;

import com.pelsatra.app.Model.AddressList;

import java.util.List;

public class OrderRepository {
    /**
     * Shared by every task below; each task gets this reference through its constructor because
     * the nested classes are static and cannot reach the outer instance.
     */
    private Dao dao;
    private LiveData<List<TicketRoomModul>> allTickets;
    private LiveData<List<AddressList>> allStation;


    /**
     * Stays null when the one-argument constructor is used, so getAllUser then returns null.
     */
    private LiveData<List<BlockedUserModel>> allUser;



    public OrderRepository(Application application){
        LocalDatabase database = LocalDatabase.getInstance(application);
        dao = database.Dao();
        allTickets = dao.getAllTicket();
        allStation = dao.getAllStation();

    }

    /**
     * The code is passed straight to the Dao query; allTickets and allStation stay null on this
     * path.
     */
    public OrderRepository(Application application, String uniqueCode){
        LocalDatabase database = LocalDatabase.getInstance(application);
        dao = database.Dao();
        allUser = dao.getAllUser(uniqueCode);
    }


    public void insert(TicketRoomModul model){
        // execute hands the model to doInBackground as a one-element varargs array; on the default
        // executor these tasks run one after another in the order they were started.
        new InsertTicketAsyncTask(dao).execute( model);
    }



    public void insertUser(BlockedUserModel model){
        new InsertUserAsyncTask(dao).execute(model);
    }

    public void update(TicketRoomModul model){
        new UpdateTicketAsyncTask(dao).execute(model);
    }

    public void delete(TicketRoomModul model){
        new DeleteTicketAsyncTask(dao).execute(model);
    }

    public void deleteAllTicket(){
        new DeleteAllTicketAsyncTask(dao).execute();
    }

    public void deleteAllUser(){
        new DeleteAllUserAsyncTask(dao).execute();
    }

    public LiveData<List<TicketRoomModul>> getAllTicket(){
        return allTickets;
    }




    public void insertStation(AddressList model){
        new InsertStationAsyncTask(dao).execute( model);
    }

    public void deleteAllStations(){
        new DeleteAllStationAsyncTask(dao).execute();
    }

    public LiveData<List<AddressList>> getAllStation(){
        return allStation;
    }



    public LiveData<List<BlockedUserModel>> getAllUser(){
        return allUser;
    }



    /**
     * Only the first varargs element is written, so passing several models to execute stores just
     * model[0], and calling execute with none would throw ArrayIndexOutOfBoundsException.
     */
    private static class InsertStationAsyncTask extends AsyncTask<AddressList, Void, Void> {
        private Dao dao;

        private InsertStationAsyncTask(Dao dao){
            this.dao = dao;
        }

        @Override
        protected Void doInBackground(AddressList... model) {
            dao.insertStation(model[0]);
            return null;
        }
    }

    private static class DeleteAllStationAsyncTask extends AsyncTask<Void, Void, Void> {
        private Dao dao;

        private DeleteAllStationAsyncTask(Dao dao){
            this.dao = dao;
        }

        @Override
        protected Void doInBackground(Void... voids) {
            dao.deleteAllStation();
            return null;
        }
    }

    private static class InsertTicketAsyncTask extends AsyncTask<TicketRoomModul, Void, Void> {
        private Dao dao;

        private InsertTicketAsyncTask(Dao dao){
            this.dao = dao;
        }

        @Override
        protected Void doInBackground(TicketRoomModul... model) {
            dao.insert(model[0]);
            return null;
        }
    }



    private static class InsertUserAsyncTask extends AsyncTask<BlockedUserModel, Void, Void> {
        private Dao dao;

        private InsertUserAsyncTask(Dao dao){
            this.dao = dao;
        }

        @Override
        protected Void doInBackground(BlockedUserModel... model) {
            dao.insertUser(model[0]);
            return null;
        }
    }

    private static class UpdateTicketAsyncTask extends AsyncTask<TicketRoomModul, Void, Void> {

        private Dao dao;

        private UpdateTicketAsyncTask(Dao dao){
            this.dao = dao;
        }

        @Override
        protected Void doInBackground(TicketRoomModul... model) {
            dao.update(model[0]);
            return null;
        }
    }

    private static class DeleteTicketAsyncTask extends AsyncTask<TicketRoomModul, Void, Void> {

        private Dao dao;

        private DeleteTicketAsyncTask(Dao dao){
            this.dao = dao;
        }

        @Override
        protected Void doInBackground(TicketRoomModul... model) {
            dao.delete(model[0]);
            return null;
        }
    }




    private static class DeleteAllTicketAsyncTask extends AsyncTask<Void, Void, Void> {
        private Dao dao;

        private DeleteAllTicketAsyncTask(Dao dao){
            this.dao = dao;
        }

        @Override
        protected Void doInBackground(Void... voids) {
            dao.deleteAllTicket();
            return null;
        }
    }

    private static class DeleteAllUserAsyncTask extends AsyncTask<Void, Void, Void> {
        private Dao dao;

        private DeleteAllUserAsyncTask(Dao dao){
            this.dao = dao;
        }

        @Override
        protected Void doInBackground(Void... voids) {
            // Clears blocked users through the Dao method of this name; deleteAllUser in the outer
            // class is its only caller here.
            dao.deleteAllTicketUser();
            return null;
        }
    }

}
