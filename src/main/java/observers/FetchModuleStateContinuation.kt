/*
 * Suspending BusinessViewModel extension that returns the data source's fetchModules result.
 */
package observers

import com.bravarex.chat.account.BusinessViewModel

internal suspend fun BusinessViewModel.fetchModuleState() =
    serverListRepository.dataSource.fetchModules()
