/*
 * Shows a list of in-app message topics loaded through the reference service worker, with
 * swipe-to-refresh and endless paging, and opens a single message screen when an item is tapped. A
 * deep link goes through restorer and getInstance, which put a RestorerModel into the arguments;
 * onCreateView reads it back into restoreModel. If the model has a topic id, onViewCreated fetches
 * that topic's body and skips the list load. The list then loads only when that fetch returns a
 * non-ok or empty response and no adapter has been set yet. The model is dropped as soon as it is
 * applied, so it is used once.
 */
package ru.evranor.strelka.ui.fragments.InAppMessages

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import java.io.Serializable
import ru.evranor.strelka.MainActivity
import ru.evranor.strelka.R
import ru.evranor.strelka.databinding.FragmentInAppTopicListBinding
import ru.evranor.strelka.model.enums.InAppTopicMessagesFilterContentMode
import ru.evranor.strelka.model.interfaces.IFragmentRestorer
import ru.evranor.strelka.model.objects.InAppMessage
import ru.evranor.strelka.model.objects.InAppTopic
import ru.evranor.strelka.model.objects.InAppTopicMessagesFilter
import ru.evranor.strelka.model.requests.InAppTopicMessagesRequest
import ru.evranor.strelka.model.responses.InAppTopicMessagesResponse
import ru.evranor.strelka.ui.adapters.InAppMessageAdapter
import ru.evranor.strelka.ui.adapters.InAppMessageAdapter.MessageViewModel
import ru.evranor.strelka.ui.fragments.BaseFragment
import ru.evranor.strelka.ui.fragments.EndlessRecyclerViewScrollListener
import ru.evranor.strelka.utils.viewBinding
import ru.evranor.strelka.workers.RxUtils
import ru.evranor.strelka.workers.RxUtils.DefaultComfortableCallback
import ru.evranor.strelka.workers.workers.Manager

class InAppTopicListFragment : BaseFragment() {

    /**
     * Serializable so bundleOf can store it in the fragment arguments. Both ids are nullable
     * because getQueryParameter returns null for a missing parameter.
     */
    class RestorerModel (
        var topicId: String?,
        var messageId: String?
    ): Serializable

    private val binding by viewBinding(FragmentInAppTopicListBinding::bind)
    /**
     * Filled from the arguments in onCreateView and cleared by dropRestoreModel once
     * applyRestoreModel has used it.
     */
    private var restoreModel: RestorerModel? = null

    companion object {

        private const val RESTORE_MODEL_PARAM = "RESTORE_MODEL_PARAM"

        /**
         * Each access builds a new restorer. It maps the "topicid" and "messageid" query
         * parameters into a RestorerModel and adds a fresh fragment.
         */
        @JvmStatic
        val restorer: IFragmentRestorer
            get() = object : IFragmentRestorer {
                override fun restore(activity: MainActivity, uri: Uri) {
                    activity.addFragment(
                        getInstance(RestorerModel(
                            uri.getQueryParameter("topicid"),
                            uri.getQueryParameter("messageid")
                        )),
                        true
                    )
                }
            }

        fun getInstance(restoreModel: RestorerModel)
                = InAppTopicListFragment().apply {
            arguments = bundleOf(
                RESTORE_MODEL_PARAM to restoreModel
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The containsKey check leaves restoreModel null for a plain launch, or after
        // dropRestoreModel has removed the key. The cast assumes the stored value is a
        // RestorerModel.
        if (arguments?.containsKey(RESTORE_MODEL_PARAM) == true) {
            restoreModel = arguments?.getSerializable(RESTORE_MODEL_PARAM) as RestorerModel
        }

        return inflater.inflate(R.layout.fragment_in_app_topic_list, container, false)
    }

    override fun onResume() {
        super.onResume()

        // The toolbar is styled here rather than at creation, so it is set again each time this
        // screen resumes, for example after the message screen is closed.
        toolBar.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.color_primary))
        toolBar.setTitle(R.string.in_app_title)
        toolBar.setTitleTextColor(ContextCompat.getColor(requireContext(), android.R.color.white))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A true result means a topic fetch has already started, so the list is not requested
        // here; getInAppTopic may load it later as a fallback.
        if (!applyRestoreModel()) {
            refreshTopicList()
        }
    }

    /**
     * bypassCache is false only for this first load; swipe-to-refresh passes true. Progress and
     * the refresh spinner are stopped whatever the outcome. A null response goes to
     * catchNetworkError, and a non-ok one shows its message.
     */
    private fun refreshTopicList(bypassCache: Boolean = false) {
        showProgressDialog()
        RxUtils.comfortableSubscribe(
            Manager.getInstance().referenceServiceWorker.getTopicMessages(
                InAppTopicMessagesRequest(InAppTopicMessagesFilter()),
                bypassCache
            ),
            context,
            object : DefaultComfortableCallback<InAppTopicMessagesResponse>() {
                override fun onResult(
                    response: InAppTopicMessagesResponse?,
                    ex: Throwable?
                ) {
                    hideProgressDialog()
                    binding.swipeRefreshLayout.isRefreshing = false
                    if (response != null) {
                        if (response.isOk){
                            initAdapter(response.topics)
                        } else {
                            showErrorDialog(response.message)
                        }
                    } else {
                        catchNetworkError(ex)
                    }
                }
            }
        )

    }

    private fun initAdapter(inAppTopicList: List<InAppTopic>) {

        // An empty result shows only the default text and hides the swipe layout together with the
        // list.
        if (inAppTopicList.any()){
            binding.defaultTextView.visibility = View.GONE
            binding.swipeRefreshLayout.visibility = View.VISIBLE
        } else {
            binding.defaultTextView.visibility = View.VISIBLE
            binding.swipeRefreshLayout.visibility = View.GONE
        }

        // A tap passes the row's topic id and message id on, which fetches the full topic before
        // opening the message.
        val adapter = InAppMessageAdapter(inAppTopicList) {
            it -> onPassIntoMessage(it.topic.id, it.message.id)
        }

        val layoutManager = LinearLayoutManager(context)
        binding.inAppTopicList.layoutManager = layoutManager
        binding.inAppTopicList.adapter = adapter

        // A refresh builds a new adapter, so the listener paging the old one is dropped first.
        binding.inAppTopicList.clearOnScrollListeners()
        binding.inAppTopicList
            .addOnScrollListener(object : EndlessRecyclerViewScrollListener(layoutManager) {
                // Loads the next page of topics starting after the last shown update time
                override fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView?) {
                    // The next page is requested with the updateTime of the last topic currently
                    // in the adapter, always bypassing the cache. If the last loaded topic has
                    // updateTime T, the filter gets T and the returned topics are appended after
                    // it.
                    RxUtils.comfortableSubscribe(
                        Manager.getInstance().referenceServiceWorker.getTopicMessages(
                            InAppTopicMessagesRequest(InAppTopicMessagesFilter(
                                adapter.values.last().updateTime
                            )),
                            true
                        ),
                        context,
                        object : DefaultComfortableCallback<InAppTopicMessagesResponse>() {
                            override fun onResult(
                                response: InAppTopicMessagesResponse?,
                                ex: Throwable?
                            ) {
                                // Unlike the first load, this callback hides the progress dialog
                                // only when a response arrived.
                                if (response != null) {
                                    hideProgressDialog()
                                    if (response.isOk){
                                        // A new list is built from the old values plus the page,
                                        // and then every row is rebound.
                                        adapter.values = adapter.values + response.topics
                                        adapter.notifyDataSetChanged()
                                    } else {
                                        showErrorDialog(response.message)
                                    }
                                } else {
                                    catchNetworkError(ex)
                                }
                            }
                        }
                    )
                }
            })

        binding.swipeRefreshLayout.isRefreshing = false
        binding.swipeRefreshLayout.setColorSchemeResources(
            R.color.refresh_color_0, R.color.main_blue_color,
            R.color.refresh_color_0, R.color.main_blue_color
        )
        // The listener is set again on each rebuild; a swipe reloads from the first page and
        // bypasses the cache.
        binding.swipeRefreshLayout.setOnRefreshListener {
            refreshTopicList(true)
        }
    }

    private fun onPassIntoMessage(topicId: String, messageId: String?){
        getInAppTopic(topicId) {
            // When messageId is null or matches no message, the topic's first message is opened
            // instead; first() throws if the topic has no messages.
            it -> (it.messages.find { message -> message.id == messageId } ?: it.messages.first()).apply {
                showInAppMessage(it, this)
            }
        }
    }

    /**
     * The message and its topic are wrapped together so the message screen receives both.
     */
    private fun showInAppMessage(topic: InAppTopic, message: InAppMessage) {
        addFragment(
            InAppMessagesFragment.getInstance(
                MessageViewModel(message, topic)
            ),
            true
        )
    }

    /**
     * Requests one topic by id with body content, always bypassing the cache. onSucceed runs only
     * for an ok response with at least one topic, and only the first topic is used.
     */
    private fun getInAppTopic(topicId: String, onSucceed: (topic: InAppTopic) -> Unit){
        showProgressDialog()
        RxUtils.comfortableSubscribe(
            Manager.getInstance().referenceServiceWorker.getTopicMessages(
                InAppTopicMessagesRequest(InAppTopicMessagesFilter(
                    topicId = topicId,
                    contentMode = InAppTopicMessagesFilterContentMode.Body
                )),
                true
            ),
            context,
            object : DefaultComfortableCallback<InAppTopicMessagesResponse>() {
                override fun onResult(
                    response: InAppTopicMessagesResponse?,
                    ex: Throwable?
                ) {
                    hideProgressDialog()
                    if (response != null) {
                        if (response.isOk){
                            response.topics.firstOrNull().apply {
                                if (this != null){
                                    onSucceed(this)
                                }
                            }
                        } else {
                            showErrorDialog(response.message)
                        }
                    } else {
                        catchNetworkError(ex)
                    }
                    // This fallback covers a restored launch where the list was never built: a
                    // non-ok or empty answer loads the list. A network error, where the response
                    // is null, does not trigger it.
                    if (response != null && (!response.isOk || response.topics.isEmpty())) {
                        if (binding.inAppTopicList.adapter == null) refreshTopicList()
                    }
                }
            }
        )
    }

    /**
     * let is called on a nullable id, so a missing model and a blank id both return false. For
     * example, topicid "  " is blank, so the plain list loads instead. The model is dropped right
     * after the fetch starts, without waiting for its result.
     */
    private fun applyRestoreModel(): Boolean {
        restoreModel?.topicId.let {
            if (!it.isNullOrBlank()){
                onPassIntoMessage(it, restoreModel?.messageId)
                dropRestoreModel()

                return true
            } else {
                return false
            }
        }
    }

    /**
     * Removing the key from the arguments too keeps a recreated view from reading the model again
     * in onCreateView.
     */
    private fun dropRestoreModel() {
        arguments?.remove(RESTORE_MODEL_PARAM)
        restoreModel = null
    }
}
