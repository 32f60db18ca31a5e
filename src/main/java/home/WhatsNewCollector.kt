/*
 * Forwards every what's-new response, whatever its state, straight into
 * HomeViewModel.whatsNewData, unchanged, for the screen to observe.
 */
package home

import com.velvalin.freemoney.pro.model.NetworkResponse
import com.velvalin.freemoney.pro.model.WhatsNewDataModel
import kotlinx.coroutines.flow.FlowCollector

class WhatsNewCollector(val viewModel: HomeViewModel) :
    FlowCollector<NetworkResponse<WhatsNewDataModel>> {
    override suspend fun emit(value: NetworkResponse<WhatsNewDataModel>) {
        viewModel.whatsNewData.value = value
    }
}
