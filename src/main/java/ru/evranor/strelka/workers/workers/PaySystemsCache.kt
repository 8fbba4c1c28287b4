package ru.evranor.strelka.workers.workers

import ru.evranor.strelka.model.requests.GetTransportCardPaysystemsRequest
import ru.evranor.strelka.model.responses.GetAvailablePaySystemsResponse
import ru.evranor.strelka.utils.ResponseCache

class PaySystemsCache : ResponseCache<
        GetTransportCardPaysystemsRequest,
        GetAvailablePaySystemsResponse
        >(300_000)
{
    override fun getRequestKey(
        request: GetTransportCardPaysystemsRequest,
    ): String {
        // The auth token, transport card id and the wallets asked for form the key. Other request
        // fields do not affect lookup.
        return request.auth.token + request.transportCard.id + request.filter?.includePaySystems?.joinToString()
    }
}
