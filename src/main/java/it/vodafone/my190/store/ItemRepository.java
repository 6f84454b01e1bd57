package it.vodafone.my190.store;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.n;

import it.vodafone.my190.model.net.menu.dto.MenuResult;

/**
 * Single holder of the latest menu result, exposed read-only as LiveData.
 */
public class ItemRepository {

    private static ItemRepository instance;
    private n<MenuResult> data;

    private ItemRepository() {
        data = new n<>();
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
        this.data.a(data);
    }

    public void clear() {
        this.data.b((MenuResult) null);
    }

}
