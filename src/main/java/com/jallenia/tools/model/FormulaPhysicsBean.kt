package com.jallenia.tools.model

/** 物理公式：名称、公式、说明 */
data class FormulaPhysicsBean(val name: String, val formula: String, val notes: String)
