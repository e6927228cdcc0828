package com.talravia.dalvivio

import com.talravia.dalvivio.features.splash.data.SplashApiService
import com.talravia.dalvivio.features.splash.data.inputs.GenerateTokenInput
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import stubserver.ReplacementServer

class SplashApiTest {
    @Test
    fun generatedTokenIsKeptByTheServer() {
        val server = ReplacementServer().start()
        try {
            val api = Retrofit.Builder().baseUrl(server.url).addConverterFactory(GsonConverterFactory.create())
                .build().create(SplashApiService::class.java)
            val response = runBlocking { api.generateToken(GenerateTokenInput("key", "2026-12-14")) }
            assertEquals("key", server.tokens[response.token])
        } finally {
            server.stop()
        }
    }
}
