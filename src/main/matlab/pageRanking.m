function r = pageRanking(A, d, tol, maxIter)
%PAGERANKING PageRank of the pages of a link graph, by power iteration.
%   A(i,j) is nonzero when page i links to page j; d damps, tol is the 1-norm
%   change that stops it. A page with no links shares its rank among all.
if nargin < 2, d = 0.85; end
if nargin < 3, tol = 1e-6; end
if nargin < 4, maxIter = 100; end
A = num(A); d = num(d); tol = num(tol); maxIter = num(maxIter);
[n, m] = size(A);
if n ~= m
  error('pageRanking:notSquare', 'A must be a square matrix, not %dx%d', n, m);
end
L = double(A ~= 0);
links = sum(L, 2);
linked = links > 0;
r = ones(n, 1) / n;
for k = 1:maxIter
  shared = L(linked, :)' * (r(linked) ./ links(linked)) + sum(r(~linked)) / n;
  next = (1 - d) / n + d * shared;
  change = norm(next - r, 1);
  r = next;
  if change < tol, break; end
end
if nargout == 0, disp(r); end
end

function x = num(x)
if ischar(x), x = str2num(x); end
end
