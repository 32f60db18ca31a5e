/*
 * View model for the what's-new screen. Observers watch the LiveData, while the plain field starts
 * as an item whose four values are all null, so it is not null before data is assigned.
 */
package app.whatsnew;

import app.base.UserViewModel;

import androidx.lifecycle.MutableLiveData;

import com.velvalin.freemoney.pro.model.WhatsNewDataModelItem;

public final class WhatsNewViewModel extends UserViewModel {
    public final MutableLiveData<WhatsNewDataModelItem> whatsNewLiveData = new MutableLiveData<>();

    public WhatsNewDataModelItem whatsNewItem;

    public WhatsNewViewModel() {
        super();
        this.whatsNewItem = new WhatsNewDataModelItem(null, null, null, null);
    }

}
