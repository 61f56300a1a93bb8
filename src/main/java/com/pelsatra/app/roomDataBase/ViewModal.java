/*
 * Gives the UI the repository's LiveData lists and forwards each write to OrderRepository, which
 * runs it on a background thread. The lists are captured once in the constructor, so observers
 * keep the same objects for the ViewModel's life.
 */
package com.pelsatra.app.roomDataBase;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.pelsatra.app.Model.AddressList;

import java.util.List;

public class ViewModal extends AndroidViewModel {
    private OrderRepository repository;
    private LiveData<List<TicketRoomModul>> allTickets;
    private LiveData<List<AddressList>> allStations;
    private LiveData<List<BlockedUserModel>> allUser;

    /**
     * AndroidViewModel's default factory can build this one-argument form; allUser stays null
     * here, so getAllUser returns null.
     */
    public ViewModal( Application application) {
        super(application);
        repository = new OrderRepository(application);
        allTickets = repository.getAllTicket();
        allStations = repository.getAllStation();

    }

    /**
     * The code goes to the repository as the user code; the ticket and station getters return
     * null on this path, and this constructor is reached only through a custom factory or a direct
     * call.
     */
    public ViewModal( Application application, String uniqueCode) {
        super(application);
        repository = new OrderRepository(application, uniqueCode);
        allUser = repository.getAllUser();
    }


    /**
     * Returns before the row is written; observe getAllTicket to see the change.
     */
    public void insert(TicketRoomModul model){
        repository.insert(model);
    }

    public void insertUser(BlockedUserModel model){
        repository.insertUser(model);
    }

    public void update(TicketRoomModul model){
        repository.update(model);
    }

    public void delete(TicketRoomModul model){
        repository.delete(model);
    }

    public void deleteAllTicket(){
        repository.deleteAllTicket();
    }

    public void deleteAllUser(){
        repository.deleteAllUser();
    }


    public LiveData<List<TicketRoomModul>> getAllTicket(){
        return allTickets;
    }

    public void insertStation(AddressList model){
        repository.insertStation(model);
    }

    public void deleteAllStations(){
        repository.deleteAllStations();
    }

    /**
     * Null for a model built with the user-code constructor.
     */
    public LiveData<List<AddressList>> getAllStations(){
        return allStations;
    }



    public LiveData<List<BlockedUserModel>> getAllUser(){
        return allUser;
    }


}
