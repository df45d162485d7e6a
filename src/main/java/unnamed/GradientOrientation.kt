/*
 * Maps eight gradient directions to angles in 45-degree steps, and looks one up by its exact
 * angle.
 */
package unnamed

enum class GradientOrientation(val angle: Int) {
    LEFT_RIGHT(0),  // 从左到右
    BL_TR(45),      // 从左下到右上，对角线
    BOTTOM_TOP(90), // 从下到上
    BR_TL(135),     // 从右下到左上，对角线
    RIGHT_LEFT(180), // 从右到左
    TR_BL(225),     // 从右上到左下，对角线
    TOP_BOTTOM(270), // 从上到下
    TL_BR(315);     // 从左上到右下，对角线

    companion object {
        fun fromAngle(angle: Int): GradientOrientation {
            for (value in values()) {
                if (value.angle == angle) {
                    return value
                }
            }
            // An angle with no exact match, such as 30 or 360, gives LEFT_RIGHT.
            return LEFT_RIGHT // 如果找不到匹配项，则返回默认值
        }
    }
}
