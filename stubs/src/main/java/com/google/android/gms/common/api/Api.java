// Stand-in for com.google.android.gms.common.api.Api (play-services-base), because no registry
// serves Google Play services' payment parts: it only names an API for GoogleApiClient.addApi.
package com.google.android.gms.common.api;

public final class Api<O> {
}
