/*
 * Wraps a funding card request under the "allocateFundingCard" action.
 */
package ru.evranor.strelka.model.requests

import ru.evranor.strelka.model.objects.FundingCardRequest

class AllocateFundingCardRequest(val fundingCardRequest: FundingCardRequest): BaseRequest("allocateFundingCard")
