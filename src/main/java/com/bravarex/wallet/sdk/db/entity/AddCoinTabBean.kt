/*
 * Groups Coin items under a name string; items may be null.
 */
package com.bravarex.wallet.sdk.db.entity

import java.util.ArrayList

class AddCoinTabBean {
    var name = ""
    var items: ArrayList<Coin>? = null
}
