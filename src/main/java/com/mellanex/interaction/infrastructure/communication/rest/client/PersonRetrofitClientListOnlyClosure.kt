/*
 * Hands a successful person response from a Retrofit callback to the caller through an
 * AtomicReference that the caller supplied, so the caller can read the result from that shared
 * reference.
 */
package com.mellanex.interaction.infrastructure.communication.rest.client

import com.mellanex.person.domain.models.FullPersonModel
import dev.payqa.scaffolding.apicrud.communication.retrofit.RetrofitCallback
import dev.payqa.scaffolding.apicrud.design.models.Data
import java.util.concurrent.atomic.AtomicReference

/**
 * Stores the received person data in [output]; failures are only logged.
 */
class PersonRetrofitClientListOnlyClosure internal constructor(
    private val output: AtomicReference<Data<FullPersonModel>?>
) : RetrofitCallback<Data<FullPersonModel>> {

    override fun onSuccess(response: Data<FullPersonModel>) {
        output.set(response)
    }
    /**
     * The reference is never written here, so after a failure it keeps its earlier value, which
     * may be null.
     */
    override fun onFailed(message: String) {
        // Uses PersonRetrofitClient's logger, tagged listOnly.
        PersonRetrofitClient.log.error("[listOnly] error. [$message]")
    }
}
