package com.obdato.functional.agent.domain.usecase

import kotlinx.coroutines.flow.Flow

fun interface ParseZenMessageUseCase {
    /**
     * There are two layers of absence here: the ResultData outcome, then a nullable
     * ZenWebviewMessage inside it.
     */
    operator fun invoke(message: String): Flow<ResultData<ZenWebviewMessage?>>
}
