package unnamed

/** The adapters' other name for BaseAdController. */
typealias BaseAdWrapper = BaseAdController
