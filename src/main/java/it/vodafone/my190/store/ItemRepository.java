/*
 * A singleton holding the latest menu result, exposed as read-only LiveData. setData posts from
 * any thread; clear sets null synchronously on the main thread.
 */
package it.vodafone.my190.store;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import it.vodafone.my190.model.net.menu.dto.MenuResult;

public class ItemRepository {

    private static ItemRepository instance;
    private MutableLiveData<MenuResult> data;

    private ItemRepository() {
        data = new MutableLiveData<>();
    }

    public static ItemRepository getInstance() {
        if (instance == null) {
            instance = new ItemRepository();
        }
        return instance;
    }

    public LiveData<MenuResult> getData() {
        return data;
    }

    public void setData(MenuResult data) {
        this.data.postValue(data);
    }

    public void clear() {
        this.data.setValue((MenuResult) null);
    }

}
