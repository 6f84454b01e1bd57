/*
 * Builds, caches and serves the list of product selector items for the user's lines.
 * getProductSelector holds the injected mutex while it either returns the cached list or builds
 * it. To build it, the lines are sorted with landlines first and each item is assembled from
 * repository flows. A landline combines its item with the user's last invoice, and a SIM combines
 * residual credit, anchors and its SIM item. Items load in pairs, and an optional family item is
 * added at the end. Every factory call receives the shared synchronized tagging map, whose values
 * getProductTaggingData turns into JSON under the same mutex.
 */
package it.vodafone.my190.dashboardlocal.domain.usecase

import dagger.hilt.android.scopes.ViewModelScoped
import it.vodafone.common.MyVFLog
import it.vodafone.common.toJson2
import it.vodafone.my190.anchors.data.repository.AnchorsRepository
import it.vodafone.my190.anchors.domain.AnchorsUseCase
import it.vodafone.my190.dashboardlocal.data.repository.ProductFamilyRepository
import it.vodafone.my190.dashboardlocal.domain.models.factory.productselector.ProductSelectorItemFactory
import it.vodafone.my190.dashboardlocal.domain.models.productselector.ProductSelectorItem
import it.vodafone.my190.domain.user.UserItem
import it.vodafone.my190.domain.user.UserUseCase
import it.vodafone.my190.invoice.data.repository.InvoiceRepository
import it.vodafone.my190.residualcredit.data.repository.ResidualCreditRepository
import it.vodafone.my190.storage.StorageManager
import it.vodafone.my190.user.item.data.repository.model.offer.Offer
import it.vodafone.my190.user.item.domain.ItemUseCase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.sync.Mutex
import java.util.Collections

@ViewModelScoped
class LocalProductSelectorUseCase(
 private val mutex: Mutex,
 private val userUseCase: UserUseCase,
 private val productSelectorItemFactory : ProductSelectorItemFactory,
 private val residualCreditRepository: ResidualCreditRepository,
 private val itemUseCase: ItemUseCase,
 private val anchorsRepository: AnchorsRepository,
 private val storageManager: StorageManager,
 private val invoiceRepository: InvoiceRepository,
 private val productFamilyRepository: ProductFamilyRepository,
 private val anchorsUseCase: AnchorsUseCase,
 private val ioDispatcher: CoroutineDispatcher
) {

 companion object {
  val TAG = LocalProductSelectorUseCase::class.simpleName
 }

 /**
  * Cached result. An empty list means it has not been built yet, so a build that yields no items
  * is repeated on every call.
  */
 private var productSelector = mutableListOf<ProductSelectorItem>()
 private val productTaggingData: MutableMap<String, Any?> = Collections.synchronizedMap(mutableMapOf<String, Any?>())

 private suspend fun generateProductSelector(): MutableList<ProductSelectorItem> {
  val msisdn = userUseCase.getCurrentMsisdn()
  val userMsisdn = userUseCase.user.msisdn
  // No family item can be requested without both numbers
  val familyFlow = if (msisdn == null || userMsisdn == null) flowOf(null)
  else productFamilyRepository.getFamilyItem(msisdn, userMsisdn)
  val updatedFlow = combine(
   familyFlow,
   generateProductSelectorItems(userUseCase.user.availableLines)
  ) { family, productSelector ->
   ArrayList<ProductSelectorItem>().apply {
    // distinct() drops items that are equal to one already added, so the family item, when
    // present, is always the last entry.
    addAll(productSelector.distinct())
    if (family != null) {
     add(productSelectorItemFactory.createFamilyItem(family))
    }
   }
  }
  // Only the first combined emission is kept, so later updates from the source flows never reach
  // the cached list.
  return updatedFlow.first()
 }

 private fun generateProductSelectorItems(userItems: List<UserItem>) = flow {
  val sortedItems = sortUserItems(userItems)
  val tempList = mutableListOf<ProductSelectorItem>()
  // Items are loaded two at a time; an odd last item is loaded alone
  for (i in 0..sortedItems.lastIndex step 2) {
   // With 3 sorted items, i takes the values 0 and 2. At 0, items 0 and 1 load together; at 2, the
   // last index, item 2 loads alone. For an empty list lastIndex is -1, so the range is empty and
   // an empty list is emitted.
   if(i != sortedItems.lastIndex) {
    combine(
     getItemFlow(sortedItems[i]),
     getItemFlow(sortedItems[i + 1])
    ) { first, second ->
     MyVFLog.debug(TAG, "generateProductSelectorItems() called with: first = $first, second = $second")
     Pair(first, second)
    }
     .first { pair ->
      tempList.add(pair.first)
      // add returns true, so this predicate accepts the first pair and first() stops collecting
      // right away.
      tempList.add(pair.second)
     }
   }else getItemFlow(sortedItems[i]).first().apply {
    tempList.add(this)
   }
  }
  // The list is emitted once, after every item has loaded, and flowOn runs all of this loading on
  // ioDispatcher.
  emit(tempList)
 }.flowOn(ioDispatcher)

 private fun getItemFlow(userItem: UserItem): Flow<ProductSelectorItem> =
  when(userItem.isLandline){
   true -> getLandlineItem(userItem)
   false -> getSimItem(userItem)
  }

 private fun getLandlineItem(userItem: UserItem): Flow<ProductSelectorItem> =
  combine(
   itemUseCase.getLandlineItem(userItem.msisdn),
   invoiceRepository.getLastInvoice(userUseCase.user.msisdn)
  ){ landline, invoice ->
   productSelectorItemFactory.createItem(userItem, landline , invoice = invoice, productTaggingInfo = productTaggingData)
  }.catch { e ->
   MyVFLog.error(TAG, e)
   // A failure in either source is replaced by a fallback item built from the user item alone, so
   // one failing line does not stop the others.
   emit(productSelectorItemFactory.createItem(userItem, productTaggingInfo = productTaggingData))
  }

 private  fun getSimItem(userItem: UserItem): Flow<ProductSelectorItem> =
  combine(
   residualCreditRepository.getResidualCredit(userItem.msisdn),
   anchorsUseCase.getAnchorsFlow(userItem),
   itemUseCase.getSimItem(userItem.msisdn, true)
  ){ credit, anchor, sim ->
   val offer = sim?.offerClusters
    ?.flatMap { cluster -> cluster.offers }
    ?.firstOrNull { candidate -> candidate is Offer.BasePlan }
   // The home counter id is stored only for the line matching the current code. It is the id of
   // the first BasePlan offer across all clusters, or null.
   if(userUseCase.getCurrentCode() == userItem.msisdn) {
    storageManager.setHomeCounterId(userItem.msisdn, offer?.id)
   }
   // A missing SIM item counts as not a family member.
   val isFamilyMember = sim?.isFamilyMember ?: false
   productSelectorItemFactory.createItem(
    userItem,sim,credit, offer, anchor, productTaggingInfo = productTaggingData, isFamilyMember = isFamilyMember)
  }.catch { e ->
   MyVFLog.error(TAG, e)
   emit(productSelectorItemFactory.createItem(userItem, productTaggingInfo = productTaggingData))
  }

 private fun sortUserItems(userItemsList: List<UserItem>): List<UserItem> {
  return mutableListOf<UserItem>().apply {
   // Sorting descending on a Boolean puts landlines (true) first, and the stable sort keeps the
   // original order within each group.
   addAll(userItemsList.sortedByDescending { it.isLandline })
  }
 }

 suspend fun getProductSelector(): List<ProductSelectorItem> {
  // The lock is held for the whole build, so concurrent callers wait and then reuse the cache
  // instead of building twice.
  mutex.lock()
  try {
   return if (productSelector.isEmpty())
    generateProductSelector().also { productSelector = it }
   else productSelector
  } finally {
   mutex.unlock()
  }
 }

 suspend fun getProductTaggingData(): String {
  mutex.lock()
  try {
   // Only the map's values are serialized; the keys are dropped.
   return productTaggingData.values.toList().toJson2()
  } finally {
   mutex.unlock()
  }
 }
}
