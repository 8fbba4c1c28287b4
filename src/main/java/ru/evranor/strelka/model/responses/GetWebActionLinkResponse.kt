/*
 * Response with an optional web action Link, null by default.
 */
package ru.evranor.strelka.model.responses

import ru.evranor.strelka.model.objects.Link

class GetWebActionLinkResponse : BaseResponse() {

    var link: Link? = null

}
