/*
 * Runs the daily production loop: operational workshops turn raw materials into finished goods,
 * accepted orders draw on those goods and end as completed or failed, and open offers are
 * regenerated on some days. processDay runs these steps in a fixed order against one GameState,
 * which every method mutates in place. An order starts as an inactive offer, becomes active
 * through acceptOrder, and ends as completed or failed. buyRawMaterials supplies the input side,
 * and getProductionSummary reports the counts for display.
 */
package com.dalroza.yuzhang.engine

import com.dalroza.yuzhang.data.GameState
import com.dalroza.yuzhang.data.ProductType
import com.dalroza.yuzhang.data.ProductionOrderEntity
import kotlin.random.Random

/**
 * 内部加工 / 外部订单闭环。
 */
class ProductionEngine {

    /**
     * Outcome of one day; each failed entry pairs the order with the penalty charged for it.
     */
    data class ProductionDayResult(
        val produced: Int = 0,
        val delivered: Int = 0,
        val completed: List<ProductionOrderEntity> = emptyList(),
        val failed: List<Pair<ProductionOrderEntity, Long>> = emptyList(),
        val refreshed: Int = 0
    )

    private data class OrderProcessResult(
        val delivered: Int = 0,
        val completed: List<ProductionOrderEntity> = emptyList(),
        val failed: List<Pair<ProductionOrderEntity, Long>> = emptyList()
    )

    fun processDay(state: GameState): ProductionDayResult {
        /**
         * Production runs before orders so that goods made today can be delivered the same day.
         */
        val produced = processProduction(state)
        val orderResult = processOrders(state)
        /**
         * Refresh only when totalDays is a multiple of 5, such as days 5 and 10.
         */
        val refreshed = if (state.prison.totalDays % 5 == 0) refreshOrders(state) else 0
        return ProductionDayResult(produced, orderResult.delivered, orderResult.completed, orderResult.failed, refreshed)
    }

    private fun processProduction(state: GameState): Int {
        val workshops = state.facilities.filter { it.type == "WORKSHOP" && it.isOperational }
        if (workshops.isEmpty()) return 0
        val activeWorkers = state.inmates.count { it.isWorking && it.workType == "workshop" }
        // Each operational workshop counts for at least 5 capacity, and each workshop worker adds
        // 2. For example, workshops of capacity 3 and 10 with 4 workers give 5 + 10 + 8 = 23.
        val capacity = workshops.sumOf { it.capacity.coerceAtLeast(5) }
        val possible = (capacity + activeWorkers * 2).coerceAtLeast(1)
        // Output is capped by raw stock, and one raw unit becomes one finished good here.
        val produced = minOf(possible, state.prison.rawMaterials)
        if (produced <= 0) return 0

        state.prison.rawMaterials -= produced
        state.prison.finishedGoods += produced
        state.prison.totalWorkOrders += produced
        return produced
    }

    private fun processOrders(state: GameState): OrderProcessResult {
        var delivered = 0
        val completed = mutableListOf<ProductionOrderEntity>()
        val failed = mutableListOf<Pair<ProductionOrderEntity, Long>>()

        // Only accepted, unresolved orders are processed, in list order, so earlier orders get
        // first claim on finished goods. The countdown drops before delivery is checked.
        state.productionOrders
            .filter { it.isActive && !it.isCompleted && !it.isFailed }
            .forEach { order ->
                order.daysRemaining -= 1
                // An unrecognised productType skips the rest of this order's handling for the day,
                // after its countdown has already dropped.
                val type = try {
                    ProductType.valueOf(order.productType)
                } catch (_: Exception) {
                    return@forEach
                }

                // Delivery is limited by the units still owed and by whole units' worth of goods.
                // With 30 goods, 3 per unit and 25 owed, 10 units are delivered and all 30 goods
                // are used.
                val deliverable = minOf(
                    order.quantityRequired - order.quantityDelivered,
                    state.prison.finishedGoods / type.rawMaterialPerUnit
                )
                if (deliverable > 0) {
                    state.prison.finishedGoods -= deliverable * type.rawMaterialPerUnit
                    order.quantityDelivered += deliverable
                    delivered += deliverable
                }

                when {
                    // Completion is tested before the deadline, so an order filled on its last day
                    // still pays out.
                    order.quantityDelivered >= order.quantityRequired -> {
                        completeOrder(state, order)
                        completed += order
                    }
                    order.daysRemaining <= 0 -> {
                        val loss = failOrder(state, order)
                        failed += order to loss
                    }
                }
            }

        return OrderProcessResult(delivered, completed, failed)
    }

    private fun completeOrder(state: GameState, order: ProductionOrderEntity) {
        order.isCompleted = true
        order.isActive = false
        state.prison.money += order.moneyReward
        state.prison.totalMoneyEarned += order.moneyReward
        state.prison.currentMonthIncome += order.moneyReward
        // Reputation and production reputation are capped at 100.
        state.prison.reputation = (state.prison.reputation + order.reputationReward).coerceAtMost(100)
        state.prison.productionReputation = (state.prison.productionReputation + 1).coerceAtMost(100)
    }

    private fun failOrder(state: GameState, order: ProductionOrderEntity): Long {
        order.isFailed = true
        order.isActive = false

        val missing = (order.quantityRequired - order.quantityDelivered).coerceAtLeast(0)
        // The penalty is a quarter of the reward plus 12 per missing unit. A reward of 2000 with
        // 15 units missing gives 500 + 180 = 680. Money is not clamped, so it can go below zero.
        val penalty = (order.moneyReward * 0.25f).toLong() + missing * 12L
        state.prison.money -= penalty
        state.prison.totalMoneySpent += penalty
        state.prison.penaltyCosts += penalty
        // Reputation drops by at least 1 even when reputationReward is 0, and it never falls below
        // 0.
        state.prison.reputation = (state.prison.reputation - order.reputationReward.coerceAtLeast(1)).coerceAtLeast(0)
        state.prison.productionReputation = (state.prison.productionReputation - 2).coerceAtLeast(0)

        // Every working inmate loses morale, whatever their workType.
        state.inmates.filter { it.isWorking }.forEach { inmate ->
            inmate.morale = (inmate.morale - 2f).coerceAtLeast(0f)
        }
        return penalty
    }

    /**
     * 刷新未接订单；replaceOpenOffers 为 true 时先清掉现有未接订单。
     */
    fun refreshOrders(state: GameState, replaceOpenOffers: Boolean = false): Int {
        // No offers are generated without an operational workshop.
        val hasWorkshop = state.facilities.any { it.type == "WORKSHOP" && it.isOperational }
        if (!hasWorkshop) return 0

        if (replaceOpenOffers) {
            // Only offers (inactive, unresolved entries) are removed; accepted orders stay.
            state.productionOrders.removeAll { !it.isActive && !it.isCompleted && !it.isFailed }
        }
        val activeOffers = state.productionOrders.count { !it.isActive && !it.isCompleted && !it.isFailed }
        if (activeOffers >= 3) return 0

        var created = 0
        // Tops up to three offers, each for a different product type.
        val products = ProductType.entries
            .shuffled()
            .take(3 - activeOffers)
        products.forEachIndexed { index, product ->
            val baseQty = Random.nextInt(18, 60) + state.prison.level * 4
            // The reward is baseValue per unit plus 12 per production reputation point.
            val reward = product.baseValue * baseQty + state.prison.productionReputation * 12L
            val deadline = Random.nextInt(8, 18).coerceAtLeast(5)
            // The id combines day, hour, product and index, and the check below skips an id that
            // already exists.
            val id = "prod-${state.prison.totalDays}-${state.prison.hour}-${product.name}-$index"
            if (state.productionOrders.none { it.id == id }) {
                state.productionOrders.add(
                    ProductionOrderEntity(
                        id = id,
                        productType = product.name,
                        quantityRequired = baseQty,
                        quantityDelivered = 0,
                        moneyReward = reward,
                        reputationReward = (baseQty / 18).coerceAtLeast(1),
                        deadlineDays = deadline,
                        daysRemaining = deadline
                    )
                )
                created++
            }
        }
        return created
    }

    fun acceptOrder(state: GameState, orderId: String): Boolean {
        val active = state.productionOrders.count { it.isActive && !it.isCompleted && !it.isFailed }
        // At most two orders can be active at once.
        if (active >= 2) return false
        val order = state.productionOrders.firstOrNull { it.id == orderId && !it.isActive && !it.isCompleted && !it.isFailed }
            ?: return false
        order.isActive = true
        // Accepting restarts the countdown at the full deadline.
        order.daysRemaining = order.deadlineDays
        return true
    }

    fun buyRawMaterials(state: GameState, amount: Int): Boolean {
        // Each unit costs 12, and the purchase fails without any change if money is short.
        val price = amount * 12L
        if (state.prison.money < price) return false
        state.prison.money -= price
        state.prison.totalMoneySpent += price
        state.prison.rawMaterials += amount
        return true
    }

    fun getProductionSummary(state: GameState): String {
        val pending = state.productionOrders.count { it.isActive && !it.isCompleted && !it.isFailed }
        val offers = state.productionOrders.count { !it.isActive && !it.isCompleted && !it.isFailed }
        val workshops = state.facilities.count { it.type == "WORKSHOP" && it.isOperational }
        // Counts active orders with three or fewer days left. The summary shows them only when
        // there are any.
        val soon = state.productionOrders.count { it.isActive && !it.isCompleted && !it.isFailed && it.daysRemaining <= 3 }
        return if (workshops == 0) {
            "未建车间｜订单未解锁｜先建劳动车间"
        } else {
            "车间${workshops}间｜原料${state.prison.rawMaterials}｜成品${state.prison.finishedGoods}｜可接$offers｜在单$pending${if (soon > 0) "｜临期$soon" else ""}"
        }
    }
}
