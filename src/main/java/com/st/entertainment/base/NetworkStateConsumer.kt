package com.st.entertainment.base

import util.MadsDatabase
import yj.n_2
import yj.p_2

object NetworkStateConsumer : p_2<Boolean> {

    override fun i(emitter: n_2<Boolean>) {
        emitter.b(MadsDatabase.isNetworkAvailable());
    }
}
