// Stand-in for the Pangle ad SDK's TNC log part, which TncManager builds and hands the switch listener.
package unnamed

class Logger(context: TncContext) : TncComponent(context)
