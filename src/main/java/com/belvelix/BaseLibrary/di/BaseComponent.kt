/*
 * Declares the shared dependencies a base component hands out: the application context, GraphQL
 * and AWS gateway clients, user store, monthly cost manager and settings, each through its own
 * getter.
 */
package com.belvelix.BaseLibrary.di

import android.content.Context
import com.belvelix.androidlib.mortgage.MonthlyCostManager
import com.belvelix.graphql.IGraphQLManager
import com.belvelix.realtor_core.network.gateways.IAwsMapiGateway
import com.belvelix.realtor_core.settings.ISettings
import com.belvelix.realtor_core.settings.IUserStore

interface BaseComponent {
    fun getContext(): Context

    fun getGraphQLManager(): IGraphQLManager

    fun getAwsMapiGateway(): IAwsMapiGateway

    fun getUserStore(): IUserStore

    fun getMonthlyCostManager(): MonthlyCostManager

    fun getSettings(): ISettings
}
