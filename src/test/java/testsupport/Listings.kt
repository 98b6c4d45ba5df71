package testsupport

import android.content.Context
import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.MapJsonReader
import com.apollographql.apollo3.api.obj
import com.belvelix.ldplib.ListingDetailRepository
import com.belvelix.ldplib.utils.HomeDataMapper
import com.belvelix.network.RDCNetworking
import com.belvelix.realtor.queries.GetListingDetailQuery
import com.belvelix.realtor.queries.adapter.GetListingDetailQuery_ResponseAdapter
import com.belvelix.realtor_core.settings.UserStore
import com.google.gson.Gson
import java.util.UUID
import kotlinx.coroutines.Dispatchers

/** A listing as the listing detail query answers it, from the query's JSON fields. */
fun listingHome(json: Map<String, Any?>): GetListingDetailQuery.Home =
    GetListingDetailQuery_ResponseAdapter.Home.obj().fromJson(MapJsonReader(json), CustomScalarAdapters.Empty)

/** The listing detail screens' repository, over a network that answers every listing query with [home]. */
fun listingRepository(context: Context, home: GetListingDetailQuery.Home) = listingRepository(context,
    unused<RDCNetworking>(mapOf("getListingDetail" to
        ApolloResponse.Builder(GetListingDetailQuery("", null, null), UUID.randomUUID(), GetListingDetailQuery.Data(home)).build())))

/** The listing detail screens' repository over [network]. */
fun listingRepository(context: Context, network: RDCNetworking) = ListingDetailRepository(
    network,
    HomeDataMapper(context, UserStore(context, Gson()), unused(), unused(), unused(), { unused() }, unused(), unused()),
    Dispatchers.Unconfined,
)
