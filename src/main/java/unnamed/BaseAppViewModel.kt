package unnamed

import com.jallenia.base.base.BaseRepository
import com.jallenia.base.base.BaseViewModel

typealias BaseAppViewModel = BaseViewModel<BaseRepository<*>>
