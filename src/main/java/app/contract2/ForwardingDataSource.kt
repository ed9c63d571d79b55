/*
 * Implements BackupApi by delegating every member to source, which stays publicly readable.
 */
package app.contract2

import app.transaction.BackupApi

class ForwardingDataSource(val source: BackupApi): BackupApi by source
