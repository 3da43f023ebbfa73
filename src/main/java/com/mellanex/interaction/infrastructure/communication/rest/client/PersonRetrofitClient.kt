/*
 * Fetches persons by id over HTTP through a Retrofit service built once per client. listOnly turns
 * every call into either the person list or whatever the closure leaves in output.
 */
package com.mellanex.interaction.infrastructure.communication.rest.client

import com.mellanex.person.domain.models.FullPersonModel
import dev.payqa.scaffolding.apicrud.design.models.Data
import org.slf4j.LoggerFactory
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET
import retrofit2.http.Query
import java.util.concurrent.atomic.AtomicReference

class PersonRetrofitClient(baseUrl: String) {

    /**
     * Retrofit requires baseUrl to end in a slash, and the relative path person/list-only is
     * resolved against it.
     */
    private val service =
        Retrofit.Builder().baseUrl(baseUrl).addConverterFactory(GsonConverterFactory.create()).build().create(PersonService::class.java)

    fun listOnly(vararg id: String): Data<FullPersonModel>? {
        val output = AtomicReference<Data<FullPersonModel>?>()
        val closure = PersonRetrofitClientListOnlyClosure(output)
        // Retrofit's body() is null for a non-2xx response, so error(this) throws and both HTTP
        // errors and transport exceptions reach onFailed with the throwable's text.
        runCatching { service.listOnly(*id).execute().run { body() ?: error(this) } }
            .fold(closure::onSuccess) { closure.onFailed("$it") }
        return output.get()
    }

    interface PersonService {
        /**
         * Each vararg id becomes a repeated query parameter, so listOnly("1", "2") requests
         * person/list-only?id=1&id=2.
         */
        @GET("person/list-only")
        fun listOnly(@Query("id") vararg id: String): Call<Data<FullPersonModel>>
    }

    companion object { val log = LoggerFactory.getLogger(PersonRetrofitClient::class.java) }
}
