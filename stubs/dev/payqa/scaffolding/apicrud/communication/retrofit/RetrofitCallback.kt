// Stands in for the payqa scaffolding library.
package dev.payqa.scaffolding.apicrud.communication.retrofit

interface RetrofitCallback<K> {
    fun onSuccess(response: K)
    fun onFailed(message: String)
}
