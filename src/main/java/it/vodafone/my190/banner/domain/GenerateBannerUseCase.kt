/*
 * Retrieves the V2 banner map while holding a shared mutex, which serialises concurrent
 * retrievals; the finally block releases the lock even if retrieval throws.
 */
package it.vodafone.my190.banner.domain

import it.vodafone.my190.banner.data.models.v2.Banners
import it.vodafone.my190.banner.data.repository.AWSBannerV2Repository
import kotlinx.coroutines.sync.Mutex

class GenerateBannerUseCase(
    private val awsBannerV2Repository: AWSBannerV2Repository,
    private val bannersMutex: Mutex
) {
    suspend operator fun invoke() : Map<String, Banners>? {
        bannersMutex.lock()
        try {
            return awsBannerV2Repository.retrieveBanners()
        } finally {
            bannersMutex.unlock()
        }
    }
}
