package app.contract2

import app.transaction.BackupApi

/**
 * Kotlin delegation forwards every BackupApi call unchanged to the wrapped dataSource.
 */
class ForwardingDataSource(dataSource: BackupApi): BackupApi by dataSource
