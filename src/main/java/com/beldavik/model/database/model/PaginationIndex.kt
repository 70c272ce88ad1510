/*
 * Pairs a pagination key with an index and an optional id.
 */
package com.beldavik.model.database.model

class PaginationIndex (var paginationKey: String, var paginationIndex: Int, var id: String?){

}
