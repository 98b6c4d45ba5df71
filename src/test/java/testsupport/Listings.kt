package testsupport

import android.content.Context
import com.belvelix.ldplib.ListingDetailRepository
import com.belvelix.ldplib.utils.HomeDataMapper
import com.belvelix.network.RDCNetworking
import com.belvelix.realtor_core.settings.UserStore
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers

/** The listing detail screens' repository over [network]. */
fun listingRepository(context: Context, network: RDCNetworking) = ListingDetailRepository(
    network,
    HomeDataMapper(context, UserStore(context, Gson()), unused(), unused(), unused(), { unused() }, unused(), unused()),
    Dispatchers.Unconfined,
)
