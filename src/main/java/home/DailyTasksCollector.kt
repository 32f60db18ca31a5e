/*
 * Passes each daily-task count response into HomeViewModel. On success it first writes the new
 * count into the DailyTask entry of the options list, leaving other entries alone. It then stores
 * the raw response, of any state.
 */
package home

import com.velvalin.freemoney.pro.model.AdditionalOptionsModel
import com.velvalin.freemoney.pro.model.AdditionalOptionsType
import com.velvalin.freemoney.pro.model.DailyTasksCountModel
import com.velvalin.freemoney.pro.model.NetworkResponse
import kotlinx.coroutines.flow.FlowCollector

class DailyTasksCollector(val viewModel: HomeViewModel) :
    FlowCollector<NetworkResponse<DailyTasksCountModel>> {
    override suspend fun emit(value: NetworkResponse<DailyTasksCountModel>) {

        if (value is NetworkResponse.Success) {
            // The patch happens only when an options list is already set. Each update replaces the
            // whole list, so observers are notified.
            viewModel.additionalOptions.value?.apply {
                viewModel.additionalOptions.value = this.map<AdditionalOptionsModel, AdditionalOptionsModel> {
                    if (it.itemType == AdditionalOptionsType.DailyTask) {
                        it.copy(count = value.value.count)
                    } else it
                }
            }
        }

        // This runs after the patch, so an observer of dailyTasksCount reads options that already
        // show the new count.
        viewModel.dailyTasksCount.value = value
    }
}
