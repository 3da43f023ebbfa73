/*
 * Checks listOnly against a local HTTP server on a free port, covering one successful call and one
 * failing call.
 */
package com.mellanex.interaction.infrastructure.communication.rest.client

import com.mellanex.person.domain.models.FullPersonModel
import com.sun.net.httpserver.HttpServer
import org.junit.Assert.*
import org.junit.Test
import java.net.InetSocketAddress

class PersonRetrofitClientTest {

    @Test
    fun listOnlyReturnsThePersonsOrNull() {
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/person/list-only") {
            // The handler echoes each id back as a person named P plus the id. It answers 500
            // whenever any id is x, so listOnly("x") takes the failure path and must return null.
            val ids = it.requestURI.query.replace("id=", "").split("&")
            it.sendResponseHeaders(if ("x" in ids) 500 else 200, 0)
            it.responseBody.use { out -> out.write("""{"data":[${ids.joinToString(",") { id -> """{"id":"$id","name":"P$id"}""" }}]}""".toByteArray()) }
        }
        server.start()
        val client = PersonRetrofitClient("http://127.0.0.1:${server.address.port}/")
        assertEquals(listOf("1", "2").map { FullPersonModel(it, "P$it") }, client.listOnly("1", "2")?.data)
        assertNull(client.listOnly("x"))
        server.stop(0)
    }
}
