/*
 * Computes a day's income, expenses and net through EconomyMath and applies them to the prison's
 * money and running totals. processDay calls preview first, so both give the same figures for the
 * same state. canAfford and spendMoney use the same money >= amount check.
 */
package com.dalroza.yuzhang.engine

import com.dalroza.yuzhang.data.EconomyMath
import com.dalroza.yuzhang.data.GameState

/**
 * 经济运营引擎
 */
class EconomyEngine {

    /**
     * 预览收支
     */
    fun preview(state: GameState): EconomyResult {
        val economy = EconomyMath.preview(state)
        return EconomyResult(
            income = economy.income,
            expenses = economy.expenses,
            net = economy.net
        )
    }

    /**
     * 执行经济日结
     */
    fun processDay(state: GameState): EconomyResult {
        val result = preview(state)
        state.prison.money += result.net
        // Negative income or expenses are clamped to 0 in the totals, while money above took the
        // raw net.
        state.prison.totalMoneyEarned += result.income.coerceAtLeast(0)
        state.prison.totalMoneySpent += result.expenses.coerceAtLeast(0)
        state.prison.currentMonthIncome += result.income.coerceAtLeast(0)

        // 连续盈利天数
        state.prison.profitableDaysStreak = if (result.net > 0L) {
            // A net of exactly 0 counts as unprofitable, so the streak resets.
            state.prison.profitableDaysStreak + 1
        } else {
            0
        }

        return EconomyResult(result.income, result.expenses, result.net)
    }

    /**
     * 检查是否可以负担 (MONEY >= cost)
     */
    fun canAfford(state: GameState, amount: Long): Boolean {
        return state.prison.money >= amount
    }

    /**
     * 消耗资源 (MONEY -= cost)
     */
    fun spendMoney(state: GameState, amount: Long): Boolean {
        // Money is deducted only when it covers the amount: 100 pays 100, leaving 0, but not 101.
        return if (state.prison.money >= amount) {
            state.prison.money -= amount
            true
        } else {
            false
        }
    }
}
