// Stand-in for the Pangrowth LuckyCat (reward) SDK's default pendant-click contract.
package com.bytedance.pangrowthsdk.luckycat.api

import android.view.View

interface IPangrowthDefaultPendantClickListener {
    fun clickPendantDefault(sceneId: String?, pendantView: View?, isFastMode: Boolean, unityToken: String?)
}
